/*
 * Runs the app's start screen. onCreate inflates the layout, binds views, sets the toolbar, starts
 * the Bmob SDK and its update check, then starts location through BusPresenter and fills the ad
 * pager. The presenter reports back through the IBusView callbacks: onSuccess puts the located
 * text in the toolbar and showMessage opens a dialog. Taps on the city and time cards open their
 * screens, and the back key needs two presses within two seconds to exit.
 */
package com.tortador.firebus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.update.BmobUpdateAgent;

import com.tortador.firebus.adapter.AdAdapter;
import com.tortador.firebus.biz.BusPresenter;
import com.tortador.firebus.biz.IBusView;
import com.tortador.firebus.utils.BaseConfig;
import com.tortador.library.firelibrary.BaseActivity;
import com.tortador.library.firelibrary.BaseUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements IBusView {

    @Bind(R.id.too_title_location)
    Toolbar tooTitleLocation;
    @Bind(R.id.card_city)
    CardView cardCity;
    @Bind(R.id.card_time)
    CardView cardTime;
    @Bind(R.id.tv_toolbar)
    TextView tvToolbar;
    @Bind(R.id.viewpager_main)
    ViewPager viewpagerMain;
    @Bind(R.id.card_more)
    CardView cardMore;

    /**退出最短时间(间隔)*/
    private static final float EXITTIME = 2000;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means there has
     * been none yet.
     */
    private long lastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the bound views are looked up in the content
        // that call just set.
        ButterKnife.bind(this);
        setSupportActionBar(tooTitleLocation);
        //初始化BmobSDK
        Bmob.initialize(this, BaseConfig.BMOBID);
        BmobUpdateAgent.update(this);
        // Lets the toolbar text scroll when the located text is longer than the view.
        tvToolbar.setMovementMethod(ScrollingMovementMethod.getInstance());

        // 定位当前位置
        // Started after binding, because onSuccess writes into tvToolbar.
        new BusPresenter(this, this).startLoc();
        initAd();
    }

    private void initAd() {
        ArrayList<ImageView> imgs=new ArrayList<>();
        // The pager gets a one-item list, so it shows a single page; inflating with no parent
        // means layout attributes on the item's root are not applied.
        imgs.add((ImageView) LayoutInflater.from(this).inflate(R.layout.item_view_img, null));
        viewpagerMain.setAdapter(new AdAdapter(this,imgs));
    }

    @Override
    protected boolean onKeyBack() {
        long nowtime=System.currentTimeMillis();
        // With presses at 10000 ms and 11500 ms the gap of 1500 is below 2000, so the app exits; a
        // gap of 2500 instead shows the hint again and restarts the window from the newer press.
        if (lastTime==0 || nowtime-lastTime>=EXITTIME){
            lastTime=nowtime;
            BaseUtils.showToast(this,"双击退出app");
        }else{
            MyApplication.getInstance().exit();
        }
        // Both branches return true, so the back press is reported as handled either way.
        return true;
    }

    @OnClick({R.id.card_city, R.id.card_time, R.id.card_more})
    public void onClick(View view) {
        // All three cards share this handler, so they are told apart by view id.
        switch (view.getId()) {
            case R.id.card_city:
                startActivity(new Intent(this, BusCityActivity.class));
                break;
            case R.id.card_time:
                startActivity(new Intent(this, BusTimeActivity.class));
                break;
            case R.id.card_more:
                break;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        // Delegates to the inherited dialog helper, so presenter messages appear as a dialog
        // rather than a toast.
        showTextDialog(msg);
    }

    @Override
    public void setHisList(List list) {

    }

    @Override
    public void setNullHis() {

    }

    @Override
    public void setBusList(List list) {

    }

    @Override
    public void onSuccess(String s) {
        tvToolbar.setText(s);
    }
}
