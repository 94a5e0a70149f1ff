/*
 * Displays the product information layout and finishes itself when the back icon iv_back_from_info
 * is tapped. RegistActivityTest opens it from the info icon and checks this.
 */
package com.velvalia.hcicloudasrandtts;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.velvalia.hcicloudasrandtts.fyj.chaoyu.R;

/**
 * 产品信息：显示产品与公司信息，返回图标关闭本页。
 */
public class ProductInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_info);

		findViewById(R.id.iv_back_from_info).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
