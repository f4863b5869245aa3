package com.valrerel.member.ui;

import com.valrerel.member.base.BaseActivity;

/**
 * 地址列表
 */
public class AddressListActivity extends BaseActivity {

}
