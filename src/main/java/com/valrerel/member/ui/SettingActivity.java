/*
 * Empty BaseActivity subclass; all behaviour comes from BaseActivity.
 */
package com.valrerel.member.ui;

import com.valrerel.member.base.BaseActivity;

public class SettingActivity extends BaseActivity {
	
}
