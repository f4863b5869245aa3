/*
 * Activity whose onCreate only calls BaseActivity's and sets no content view itself.
 */
package com.valrerel.member.ui;

import android.os.Bundle;

import com.valrerel.member.base.BaseActivity;

public class CategoryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
