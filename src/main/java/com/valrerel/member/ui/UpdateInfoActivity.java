package com.valrerel.member.ui;

import com.valrerel.member.base.BaseActivity;

/**
 * 修改用户信息
 */
public class UpdateInfoActivity extends BaseActivity {
	
}
