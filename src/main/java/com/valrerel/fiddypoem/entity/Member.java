package com.valrerel.fiddypoem.entity;

import com.valrerel.member.entity.MemberDetail;

/**
 * A member (agent, shop or shopper) with its account fields from MemberDetail; it is the logged-in
 * member kept by BaseApp and the shop picked for a transfer (extra "shop").
 */
public class Member extends MemberDetail {
    /**
     * Only getters here. The nickname, mobile and logo shown in the shop list come from
     * MemberDetail.
     */
    private int id;
    private String name;
    /**
     * Shown as the address line under the shop name in ShopManageAdapter.
     */
    private String address;
    private String slogan;
    /** The customer-service number. */
    private String kfMobile;
    private String createTime;
    /** An account is usable at 1; a shopper's application is 0 pending, 1 agreed, 2 refused. */
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getKfMobile() {
        return kfMobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
