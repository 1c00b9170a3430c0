/*
 * Gives each invitation state a fixed integer code starting at 1, so getStatus never equals
 * ordinal(); INVITATION_ED has ordinal 1 but status 2.
 */
package com.rendazo.android.saas.workbench.data;

public enum InvitationStatus {
    INVITATION_ING(1), //进展中
    INVITATION_ED(2),//已结束
    SHOW_ED(3); //已展出

    private final int status;

    InvitationStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }

}
