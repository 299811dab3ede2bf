/*
 * Tests TipDialog, TwoBtnTipDialog and FlowTagLayout from the base library on a bare Activity. The
 * listener callbacks of the dialogs and of the tag layout all append to the shared calls list, and
 * each test asserts the whole list at its end, so the order of the taps fixes the expected
 * sequence. texts reads dialog labels and tap checks that a tap closes its dialog. tags builds a
 * FlowTagLayout whose tags are plain Views sized from the given widths, and selected renders their
 * selected states as a digit string.
 */
package com.callelin.zhongou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zjb.com.baselibrary.view.dialog.TipDialog;
import zjb.com.baselibrary.view.dialog.TwoBtnTipDialog;
import zjb.com.baselibrary.view.flowtag.FlowTagLayout;

/** The library's dialogs and FlowTagLayout. */
public class LibraryTest extends AppTestBase {
    /**
     * Filled by the listeners in call order; JUnit makes a new instance per test, so tests never
     * share entries.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void openActivity() {
        // A plain Activity is enough as the context for the dialogs and views.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The texts of the dialog's views, space-joined. */
    private static String texts(Dialog dialog, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) out.append(((TextView) dialog.findViewById(id)).getText()).append(' ');
        // trim drops the trailing separator.
        return out.toString().trim();
    }

    /** Shows the dialog, taps view id: the dialog must close. */
    private static void tap(Dialog dialog, int id) {
        // Shown again before each tap, because the previous tap closed it.
        dialog.show();
        dialog.findViewById(id).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogsShowTheirWordsAndReportTheirButtons() {
        TipDialog tip = new TipDialog(activity, "标题", true, "说明", "知道了", new TipDialog.ClickListenerInterface() {
            public void doWhat() { calls.add("doWhat"); }
            public void close() { calls.add("close"); }
        });
        tip.show();
        assertEquals("标题 说明 知道了", texts(tip, R.id.textTitle, R.id.textDes, R.id.btnBack));
        // btnBack reports doWhat and imageClose reports close, and each must close the dialog.
        tap(tip, R.id.btnBack);
        tap(tip, R.id.imageClose);
        // The constructor takes the title, the sure text, the cancel text and then the
        // description, as the assertion below shows.
        TwoBtnTipDialog two = new TwoBtnTipDialog(activity, "提示", "删除", "取消", "是否删除");
        two.setClicklistener(new TwoBtnTipDialog.ClickListenerInterface() {
            public void doWhat() { calls.add("sure"); }
            public void dismiss() { calls.add("dismiss"); }
            public void cancle() { calls.add("cancle"); }
        });
        two.show();
        assertEquals("提示 是否删除 删除 取消", texts(two, R.id.textTitle, R.id.textDes, R.id.btnSure, R.id.btnCancle));
        tap(two, R.id.btnSure);
        tap(two, R.id.btnCancle);
        tap(two, R.id.imageClose);
        // imageClose of TwoBtnTipDialog reports dismiss, not cancle.
        assertEquals(Arrays.asList("doWhat", "close", "sure", "cancle", "dismiss"), calls);
    }

    /** Tags of the given widths, 20 px high; tags 1 and 2 ask to start selected. */
    private FlowTagLayout tags(int mode, Integer... widths) {
        FlowTagLayout layout = new FlowTagLayout(activity);
        layout.setTagCheckedMode(mode);
        layout.setOnTagClickListener((parent, view, position) -> calls.add("tap" + position));
        layout.setOnTagSelectListener((parent, selected) -> calls.add(selected.toString()));
        // Asks for positions 1 and 2 to start selected; single mode keeps only one of them.
        layout.setOnInitSelectedPosition(position -> position == 1 || position == 2);
        layout.setAdapter(new ArrayAdapter<Integer>(activity, 0, widths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View tag = new View(activity);
                // Each tag's width is its value in widths, with a fixed height of 20.
                tag.setLayoutParams(new ViewGroup.MarginLayoutParams(getItem(position), 20));
                return tag;
            }
        });
        return layout;
    }

    /** Which tags are selected, as "0110". */
    private static String selected(FlowTagLayout layout) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) out.append(layout.getChildAt(i).isSelected() ? 1 : 0);
        return out.toString();
    }

    @Test
    public void flowTagLayoutWrapsRows() {
        // In 100 px, 40 + 40 fits but a third 40 would reach 120 and wraps; 40 + 30 = 70 fits, and
        // 70 + 60 = 130 wraps, so three rows of 20 give a height of 60.
        FlowTagLayout layout = tags(FlowTagLayout.FLOW_TAG_CHECKED_NONE, 40, 40, 40, 30, 60);
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());
        assertEquals(60, layout.getMeasuredHeight());
        StringBuilder at = new StringBuilder();
        for (int i = 0; i < 5; i++) at.append(layout.getChildAt(i).getLeft()).append(',').append(layout.getChildAt(i).getTop()).append(' ');
        assertEquals("0,0 40,0 0,20 40,20 0,40 ", at.toString());
    }

    @Test
    public void flowTagLayoutReportsTapsAndSelections() {
        FlowTagLayout single = tags(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE, 10, 10, 10, 10);
        // Single mode keeps only position 1 of the two asked for.
        assertEquals("0100", selected(single));
        single.getChildAt(3).performClick();
        assertEquals("0001", selected(single));
        // Tapping the selected tag again deselects it, which is reported as [].
        single.getChildAt(3).performClick();
        FlowTagLayout multi = tags(FlowTagLayout.FLOW_TAG_CHECKED_MULTI, 10, 10, 10, 10);
        assertEquals("0110", selected(multi));
        // Multi mode toggles each tapped tag on its own: 0 joins 1 and 2, then 1 leaves.
        multi.getChildAt(0).performClick();
        multi.getChildAt(1).performClick();
        assertEquals("1010", selected(multi));
        // Each tap reports tapN before the list of selected positions.
        assertEquals(Arrays.asList("tap3", "[3]", "tap3", "[]", "tap0", "[0, 1, 2]", "tap1", "[0, 2]"), calls);
    }
}
