/*
 * Registration screen whose onCreate only delegates to BaseActivity, adding no layout or logic.
 */
package com.valrerel.member.ui;

import android.os.Bundle;

import com.valrerel.member.base.BaseActivity;

/**
 * 注册
 */
public class RegistActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
