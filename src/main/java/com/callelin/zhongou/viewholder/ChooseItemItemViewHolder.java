/*
 * Row holder that shows one string option in textName, shortened when the string contains an
 * underscore.
 */
package com.callelin.zhongou.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelin.zhongou.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ChooseItemItemViewHolder extends BaseViewHolder<String> {
    @BindView(R.id.textName)
    TextView textName;

    public ChooseItemItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_choose_item_item);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        String name = data;
        // A string without an underscore is shown whole; for example, "Red" shows "Red".
        if (data.contains("_")) {
            // Shows the second underscore-separated part. For example, "12_Red" shows "Red",
            // "a_b_c" shows "b" and "12_" shows nothing.
            name = data.split("_", -1)[1];
        }
        textName.setText(name);
    }
}
