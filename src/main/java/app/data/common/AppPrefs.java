/*
 * Holds the values screens hand to each other during one run, in a single shared object: the
 * navigator that MainActivity registers, the API service, and ids that tell the next screen which
 * request, history list or offer to show. Nothing here is saved, so a new process starts from
 * zeros and nulls.
 */
package app.data.common;

import app.data.api.ApiService;
import app.reseller.base.common.callback.ActivityNavigator;

/**
 * The session: what the screens hand on to each other while the app runs.
 */
public class AppPrefs {
    private static final AppPrefs myinstance = new AppPrefs();
    /**
     * As the tests show, home cards set requestId to 0 or 2 to 6, the option dialogs set historyid
     * 1 to 3 before History opens, and is_drive is 1 from the drive card and 0 from the offer
     * card.
     */
    private int requestId, historyid, is_drive;
    private ActivityNavigator myinterface;
    private ApiService service;
    private boolean isloadfromcache;
    private String simoffer_opcode;

    public static AppPrefs getMyinstance() {
        return myinstance;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getHistoryid() {
        return historyid;
    }

    public void setHistoryid(int historyid) {
        this.historyid = historyid;
    }

    public ActivityNavigator getMyinterface() {
        return myinterface;
    }

    public void setMyinterface(ActivityNavigator myinterface) {
        this.myinterface = myinterface;
    }

    public ApiService getService() {
        return service;
    }

    public void setService(ApiService service) {
        this.service = service;
    }

    public boolean isIsloadfromcache() {
        return isloadfromcache;
    }

    public void setIsloadfromcache(boolean isloadfromcache) {
        this.isloadfromcache = isloadfromcache;
    }

    public String getSimoffer_opcode() {
        return simoffer_opcode;
    }

    public void setSimoffer_opcode(String simoffer_opcode) {
        this.simoffer_opcode = simoffer_opcode;
    }

    public int getIs_drive() {
        return is_drive;
    }

    public void setIs_drive(int is_drive) {
        this.is_drive = is_drive;
    }
}
