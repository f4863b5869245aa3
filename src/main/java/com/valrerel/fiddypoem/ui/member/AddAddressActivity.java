/*
 * Lets the member enter or edit a delivery or return address and save it to the server. A popup of
 * three linked lists loads provinces, then the cities of the chosen province, then that city's
 * districts. Each level is an asynchronous call that picks the first entry and chains into the
 * next. The chosen ids and names live in activity fields shared by the popup, the callbacks and
 * the save handler. The popup's constructor assigns the list views that the callbacks fill. Saving
 * validates the form, picks one of two endpoints by the return flag and finishes the activity on
 * success.
 */
package com.valrerel.fiddypoem.ui.member;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.StringUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.MySpinnerAdapter;
import com.valrerel.fiddypoem.entity.Province;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.entity.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAddressActivity extends BaseActivity {
	@Bind(R.id.city_detail)
	TextView city_detail;
	/**
	 * Per-row selection flags, one single-key map per list entry, rebuilt by markSelected and
	 * handed to MySpinnerAdapter.
	 */
	private List<Map<String, Boolean>> provinceFlags;
	private List<Map<String, Boolean>> cityFlags;
	private List<Map<String, Boolean>> areaFlags;
	@Bind(R.id.name)
	TextView name;
	@Bind(R.id.mobile)
	TextView mobile;
	@Bind(R.id.address)
	TextView address;
	@Bind(R.id.title_text)
	TextView title_text;
	@Bind(R.id.title_right_text)
	TextView title_right_text;
	/**
	 * Entries returned by the three lookup calls; the same list objects are cleared and refilled
	 * on each response.
	 */
	private List<Province> provinceList;
	private List<Province> cityList;
	private List<Province> areaList;

	private MySpinnerAdapter provinceAdapter;
	private MySpinnerAdapter cityAdapter;
	private MySpinnerAdapter areaAdapter;
	/**
	 * Names of the current picks. They are concatenated into city_detail, and cleared when the
	 * popup is dismissed by a touch outside its panel.
	 */
	private String provinceString = "";
	private String cityString = "";
	private String areaString = "";
	/**
	 * -1 means nothing is chosen, and check refuses to save while any of the three is -1. When a
	 * province has no cities, cityId and districtId take the province id.
	 */
	private int provinceId = -1;
	private int cityId = -1;
	private int districtId = -1;
	/**
	 * Assigned by AddressPopupWindow's constructor and null until the popup has been opened once;
	 * getProvince's callbacks set adapters on them.
	 */
	private ListView provinceListView;
	private ListView cityListView;
	private ListView areaListView;
	private View mMenuView;
	private AddressPopupWindow addressPopupWindow;
	private boolean isreturn;
	/**
	 * Id of the address being edited. It stays null for a new address and is passed to the save
	 * call either way.
	 */
	private Integer addressId = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_address);
		ButterKnife.bind(this);
		title_right_text.setText("保存");
		provinceList = new ArrayList<>();
		cityList = new ArrayList<>();
		areaList = new ArrayList<>();
		provinceFlags = new ArrayList<>();
		cityFlags = new ArrayList<>();
		areaFlags = new ArrayList<>();
		isreturn = getIntent().getBooleanExtra("isreturn", false);
		Address item = (Address) getIntent().getSerializableExtra("address");
		// When an address is passed in, the form is pre-filled and its region ids are kept, so
		// saving without opening the popup reuses them.
		if (item != null) {
			if (isreturn) {
				title_text.setText("修改退货地址");
			} else {
				title_text.setText("修改收货地址");
			}
			name.setText(item.getName());
			mobile.setText(item.getMobile());
			address.setText(item.getAddress());
			provinceId = item.getProvinceId();
			cityId = item.getCityId();
			districtId = item.getDistrictId();
			city_detail.setText(item.getCityDetail());
			addressId = item.getId();
		} else {
			// For a new address the title is set here, then replaced when isreturn is true.
			title_text.setText("新增收货地址");
			if (isreturn) {
				title_text.setText("新增退货地址");
			}
		}
	}

	@OnClick(R.id.selete)
	void city_detail() {
		// Hides the keyboard before the popup opens; the hide call is skipped when no input method
		// is active.
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		boolean isOpen = imm.isActive();
		if (isOpen) {
			imm.hideSoftInputFromWindow(city_detail.getWindowToken(), 0);
		}
		// A new popup is built on every click. Its constructor starts the province lookup, which
		// resets the picks to the first province, city and district.
		addressPopupWindow = new AddressPopupWindow(this, this, city_detail);
		addressPopupWindow.showAtLocation(city_detail, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Loads one level of the region lookup: 1 loads provinces, 2 loads the cities of provinceId,
	 * and 3 loads the districts of cityId; other values do nothing. Each successful response
	 * refills that level's list, marks row 0, and stores its id and name. It then requests the
	 * next level, so a single call with 1 walks all three levels.
	 */
	public void getProvince(int type) {
		switch (type) {
			case 1:
				Call<ResultDO<List<Province>>> provinceCall = HttpClient.getHttpService().getProvinces(null);
				provinceCall.enqueue(new Callback<ResultDO<List<Province>>>() {
					@Override
					public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
						// A response is dropped when its body is missing or isFinish is set; a
						// non-zero code shows the server message instead.
						if (response.body() != null && !isFinish) {
							ResultDO<List<Province>> resultDO = response.body();
							if (resultDO.getCode() == 0 && resultDO.getResult() != null) {
								provinceList.clear();
								provinceList.addAll(resultDO.getResult());
								markSelected(provinceList, provinceFlags, 0);
								provinceAdapter = new MySpinnerAdapter(provinceList, provinceFlags);
								provinceListView.setAdapter(provinceAdapter);
								if (provinceList.size() != 0) {
									provinceId = provinceList.get(0).getId();
									provinceString = provinceList.get(0).getValue();
									getProvince(2);
								}
							} else {
								ToastUtils.showToast(mContext, resultDO.getMessage());
							}
						}
					}

					@Override
					public void onFailure(Call<ResultDO<List<Province>>> call, Throwable t) {
					}
				});
				break;
			case 2:
				Call<ResultDO<List<Province>>> cityCall = HttpClient.getHttpService().getCitys(provinceId);
				cityCall.enqueue(new Callback<ResultDO<List<Province>>>() {
					@Override
					public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
						if (response.body() != null && !isFinish) {
							ResultDO<List<Province>> resultDO = response.body();
							if (resultDO.getCode() == 0 && resultDO.getResult() != null) {
								cityList.clear();
								cityList.addAll(resultDO.getResult());
								markSelected(cityList, cityFlags, 0);
								cityAdapter = new MySpinnerAdapter(cityList, cityFlags);
								cityListView.setAdapter(cityAdapter);
								if (cityList.size() != 0) {
									cityId = cityList.get(0).getId();
									cityString = cityList.get(0).getValue();
									getProvince(3);
								} else {
									// A province without cities stands in as its own city and
									// district. For example, provinceId 5 gives cityId 5 and
									// districtId 5, and the popup closes with only the province
									// name shown.
									cityId = provinceId;
									cityString = "";
									districtId = cityId;
									areaString = "";
									if (addressPopupWindow != null && addressPopupWindow.isShowing()) {
										addressPopupWindow.dismiss();
									}
									city_detail.setText(provinceString + cityString + areaString);
								}
							} else {
								ToastUtils.showToast(mContext, resultDO.getMessage());
							}
						}
					}

					@Override
					public void onFailure(Call<ResultDO<List<Province>>> call, Throwable t) {
					}
				});
				break;
			case 3:
				Call<ResultDO<List<Province>>> districtCall = HttpClient.getHttpService().getDistricts(cityId);
				districtCall.enqueue(new Callback<ResultDO<List<Province>>>() {
					@Override
					public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
						if (response.body() != null && !isFinish) {
							ResultDO<List<Province>> resultDO = response.body();
							if (resultDO.getCode() == 0 && resultDO.getResult() != null) {
								areaList.clear();
								areaList.addAll(resultDO.getResult());
								markSelected(areaList, areaFlags, 0);
								areaAdapter = new MySpinnerAdapter(areaList, areaFlags);
								areaListView.setAdapter(areaAdapter);
								if (areaList.size() != 0) {
									// The first district is only preselected; the popup stays open
									// until a row is picked or the outside is touched.
									districtId = areaList.get(0).getId();
									areaString = areaList.get(0).getValue();
								} else {
									// A city without districts uses the city id as district id,
									// and closes the popup showing the province and city names.
									districtId = cityId;
									areaString = "";
									if (addressPopupWindow != null && addressPopupWindow.isShowing()) {
										addressPopupWindow.dismiss();
									}
									city_detail.setText(provinceString + cityString + areaString);
								}
							} else {
								ToastUtils.showToast(mContext, resultDO.getMessage());
							}
						}
					}

					@Override
					public void onFailure(Call<ResultDO<List<Province>>> call, Throwable t) {
					}
				});
				break;
		}
	}

	/**
	 * Rebuilds flags as one single-key map per item of list, with "boo" true only at position; the
	 * adapter reads it to mark the selected row. An out-of-range position leaves every entry
	 * false, and an empty list leaves flags empty.
	 */
	public void markSelected(List<Province> list, List<Map<String, Boolean>> flags, int position) {
		flags.clear();
		for (int i = 0; i < list.size(); i++) {
			if (i == position) {
				Map<String, Boolean> map = new HashMap<>();
				map.put("boo", true);
				flags.add(map);
			} else {
				Map<String, Boolean> map = new HashMap<>();
				map.put("boo", false);
				flags.add(map);
			}
		}
	}

	/**
	 * Shows the three region lists. It owns no selection state and writes directly into the
	 * activity's list views, ids and name strings.
	 */
	public class AddressPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
		private Context context;

		public AddressPopupWindow(Activity activity, Context context, final TextView textView) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mMenuView = inflater.inflate(R.layout.pop_window_address, null);
			provinceListView = (ListView) mMenuView.findViewById(R.id.province);
			cityListView = (ListView) mMenuView.findViewById(R.id.city);
			areaListView = (ListView) mMenuView.findViewById(R.id.area);
			provinceListView.setOnItemClickListener(this);
			cityListView.setOnItemClickListener(this);
			areaListView.setOnItemClickListener(this);
			setContentView(mMenuView);
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			setFocusable(true);
			ColorDrawable dw = new ColorDrawable(0xb0000000);
			setBackgroundDrawable(dw);
			mMenuView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				@SuppressLint("ClickableViewAccessibility")
				public boolean onTouch(View v, MotionEvent event) {
					// Touches above the top of the pop panel count as outside. On release they
					// write the concatenated names, clear the three names and dismiss; for example
					// "A" + "B" + "" gives "AB". Returning true consumes every touch on the root
					// view.
					int height = mMenuView.findViewById(R.id.pop).getTop();
					int y = (int) event.getY();
					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (y < height) {
							textView.setText(provinceString + cityString + areaString);
							provinceString = "";
							cityString = "";
							areaString = "";
							dismiss();
						}
					}
					return true;
				}
			});
			// Called last, so the list views assigned above already exist when the callbacks set
			// their adapters.
			getProvince(1);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The clicked list is told apart by its view id.
			switch (parent.getId()) {
				case R.id.province:
					Log.d("info", provinceList.get(position).getValue());
					provinceId = provinceList.get(position).getId();
					provinceString = provinceList.get(position).getValue();
					// The next level is requested before the row is marked. Its response arrives
					// later, replaces the lower lists and resets their picks to row 0.
					getProvince(2);
					markSelected(provinceList, provinceFlags, position);
					provinceAdapter.notifyDataSetChanged();
					break;
				case R.id.city:
					Log.d("info", cityList.get(position).getValue());
					cityId = cityList.get(position).getId();
					cityString = cityList.get(position).getValue();
					getProvince(3);
					markSelected(cityList, cityFlags, position);
					cityAdapter.notifyDataSetChanged();
					break;
				case R.id.area:
					districtId = areaList.get(position).getId();
					areaString = areaList.get(position).getValue();
					markSelected(areaList, areaFlags, position);
					areaAdapter.notifyDataSetChanged();
					Log.d("info", provinceString + cityString + areaString);
					// Picking a district completes the choice: the popup closes and the three
					// names fill city_detail.
					dismiss();
					city_detail.setText(provinceString + cityString + areaString);
					break;
			}
		}
	}

	@OnClick(R.id.title_right_text)
	void title_right_text() {
		// Checks run in order: all fields and ids filled first, then the mobile format. A request
		// is sent only when both pass.
		if (!check()) {
			ToastUtils.showToast(mContext, "请将信息填写完整");
		} else if (!StringUtils.isMobileNO(mobile.getText().toString())) {
			ToastUtils.showToast(mContext, "手机号码不合法");
		} else {
			Call<ResultDO> call;
			// isreturn selects the return-address endpoint. Both endpoints receive the member id,
			// the three region ids, the form text and addressId.
			if (isreturn) {
				call = HttpClient.getHttpService().AkSaveAddress(BaseApp.getInstance().getMember().getId(), provinceId, cityId, districtId, name.getText().toString(), mobile.getText().toString(), address.getText().toString(), city_detail.getText().toString(), addressId);
			} else {
				call = HttpClient.getHttpService().saveAddress(BaseApp.getInstance().getMember().getId(), provinceId, cityId, districtId, name.getText().toString(), mobile.getText().toString(), address.getText().toString(), city_detail.getText().toString(), addressId);
			}
			call.enqueue(new Callback<ResultDO>() {
				@Override
				public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
					if (response.body() != null && !isFinish) {
						ResultDO resultDO = response.body();
						// Only code 0 closes the screen; any other code shows the server message
						// and keeps the form open.
						if (resultDO.getCode() == 0) {
							finish();
						} else {
							ToastUtils.showToast(mContext, resultDO.getMessage());
						}
					}
				}

				@Override
				public void onFailure(Call<ResultDO> call, Throwable t) {
				}
			});
		}
	}

	/**
	 * True only when name, mobile, region text and street address are all non-empty and none of
	 * the three ids is still -1.
	 */
	private boolean check() {
		if (TextUtils.isEmpty(name.getText().toString())) {
			return false;
		} else if (TextUtils.isEmpty(mobile.getText().toString())) {
			return false;
		} else if (TextUtils.isEmpty(city_detail.getText().toString())) {
			return false;
		} else if (TextUtils.isEmpty(address.getText().toString())) {
			return false;
		} else if (provinceId == -1 || cityId == -1 || districtId == -1) {
			return false;
		} else {
			return true;
		}
	}
}
