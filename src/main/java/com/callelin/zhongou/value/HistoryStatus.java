/*
 * Integer status codes 0, 1 and 2 that label the state of a history record.
 */
package com.callelin.zhongou.value;

public interface HistoryStatus {
    //未完成
    int not = 0;
    //已完成
    int complete = 1;
    int done = 2;
}
