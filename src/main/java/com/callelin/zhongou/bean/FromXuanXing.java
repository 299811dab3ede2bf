/*
 * Mutable holder for four values that travel together: a selected type and a selected list, both
 * stored as strings, a name, and an integer pid. The constructor sets all four, and each has its
 * own setter.
 */
package com.callelin.zhongou.bean;

public class FromXuanXing {
    private String selectedType;
    private String selectedList;
    private String name;
    private int pid;

    /**
     * Arguments come in field order: type, list, name, then pid.
     */
    public FromXuanXing(String selectedType, String selectedList, String name, int pid) {
        this.selectedType = selectedType;
        this.selectedList = selectedList;
        this.name = name;
        this.pid = pid;
    }

    public String getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    public String getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(String selectedList) {
        this.selectedList = selectedList;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
