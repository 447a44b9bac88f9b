// Stand-in for the Roobo SDK's favourite request (not served by any registry): album cid and track rid (0 = the album).
package com.roobo.sdk.resource.bean;

public class CollectionResourceReq {
    private int cid;
    private int rid;

    public CollectionResourceReq() {
    }

    public CollectionResourceReq(int cid, int rid, String src) {
        this.cid = cid;
        this.rid = rid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
