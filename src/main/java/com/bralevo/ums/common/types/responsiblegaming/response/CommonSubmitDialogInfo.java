/*
 * Wraps another IInfo, so a result of any info type travels as one object; toString shows the
 * wrapped value through its own toString.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;

public class CommonSubmitDialogInfo implements IInfo {
    private static final long serialVersionUID = 1L;

    /**
     * Can hold any IInfo, including another CommonSubmitDialogInfo, and stays null until set.
     */
    private IInfo info;

    public IInfo getInfo() {
        return info;
    }

    public void setInfo(IInfo info) {
        this.info = info;
    }

    @Override

    public String toString() {
        return "CommonSubmitDialogInfo [info=" + info + "]";
    }
}
