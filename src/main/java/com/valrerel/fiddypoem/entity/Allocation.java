package com.valrerel.fiddypoem.entity;

import java.io.Serializable;

/**
 * A transfer order between two stores with each side's confirmation (0 open, 1 confirmed);
 * carried to the detail screen as the extra "list".
 */
public class Allocation implements Serializable {
    /**
     * Being Serializable lets it travel as the extra "list"; every field must stay serializable
     * for that.
     */
    private int id;
    private String createTime;
    private String fromName;
    private String toName;
    private int fromStatus;
    private int toStatus;

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFromName() {
        return fromName;
    }

    public String getToName() {
        return toName;
    }

    public int getFromStatus() {
        return fromStatus;
    }

    /**
     * The setters change only this copy; an Allocation received through an extra is separate from
     * the sender's.
     */
    public void setFromStatus(int fromStatus) {
        this.fromStatus = fromStatus;
    }

    public int getToStatus() {
        return toStatus;
    }

    public void setToStatus(int toStatus) {
        this.toStatus = toStatus;
    }
}
