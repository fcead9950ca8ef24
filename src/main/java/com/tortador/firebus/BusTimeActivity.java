/*
 * Looks up bus connections between a start stop (etSearch) and an end stop (etSearchMiddle)
 * through BusPresenter, which answers through the IBusView callbacks. Both boxes share one editor
 * listener: the Next action checks the start box, and the Search action checks both boxes before
 * calling loadBusTime. The flag field records which location image was tapped last, and onSuccess
 * reads it to decide which box gets the presenter's string. A single RecyclerView switches between
 * past start–end pairs and timetable results, depending on which callback ran last.
 */
package com.tortador.firebus;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortador.firebus.adapter.BusTimeAdapter;
import com.tortador.firebus.adapter.BusTimeHisAdapter;
import com.tortador.firebus.bean.BusTime;
import com.tortador.firebus.bean.TimeHis;
import com.tortador.firebus.biz.BusPresenter;
import com.tortador.firebus.biz.IBusView;
import com.tortador.firebus.utils.BaseConfig;
import com.tortador.library.firelibrary.BaseActivity;
import com.tortador.library.firelibrary.BaseUtils;

import java.util.ArrayList;
import java.util.List;

public class BusTimeActivity extends BaseActivity implements TextView.OnEditorActionListener, IBusView {
    @Bind(R.id.img_title_back)
    ImageView imgTitleBack;
    @Bind(R.id.tv_title_content)
    TextView tvTitleContent;
    @Bind(R.id.too_title_imageview)
    Toolbar tooTitleImageview;
    @Bind(R.id.img_change)
    ImageView imgChange;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.layout_search)
    LinearLayout layoutSearch;
    @Bind(R.id.et_search_middle)
    EditText etSearchMiddle;
    @Bind(R.id.img_search_middle)
    ImageView imgSearchMiddle;
    @Bind(R.id.layout_search_middle)
    LinearLayout layoutSearchMiddle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.cd_more)
    CardView cdMore;

    private List<TimeHis> timeHises;
    private BusPresenter presenter;
    /**
     * Set to 1 or 2 by the location images. onSuccess writes to the start box only for 1. Any
     * other value, including the initial 0 before any tap, writes to the end box.
     */
    private int flag;
    private List<BusTime.ResultBusTime.ListBusTime> mTimes=new ArrayList<>();
    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_time);
        ButterKnife.bind(this);
        setSupportActionBar(tooTitleImageview);
        presenter=new BusPresenter(this,this);
        // History is requested right after the views are bound; entries arrive through setHisList
        // and an empty history through setNullHis.
        presenter.getTimeHis();
        setCity();

    }
    /**
     * Prefills only the start box with the saved city. Both boxes get this activity as their
     * listener, so onEditorAction branches on the action id, not on which box fired.
     */
    private void setCity(){
        String city= BaseUtils.getSharedpreferences(this, BaseConfig.CITY);
        if(city!=null){
            etSearch.setText(city);
        }
        etSearch.setOnEditorActionListener(this);
        etSearchMiddle.setOnEditorActionListener(this);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch(actionId){
            case EditorInfo.IME_ACTION_NEXT:
                // Trimmed, so a start of only spaces counts as empty.
                String oneName=etSearch.getText().toString().trim();
                // If the start box is non-empty, focus moves toward the end box; otherwise a
                // dialog asks for a start.
                if(!BaseUtils.isNull(oneName)){
                    etSearch.setNextFocusDownId(R.id.et_search_middle);
                    etSearch.clearFocus();
                    etSearchMiddle.hasFocus();

                }else{
                    showTextDialog("起点不能为空");
                }
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                // Checks run in this order: end, then start, then equality. With both boxes empty,
                // the user sees the end-stop message first. Trimming happens before the
                // comparison, so " A" and "A " count as the same stop and are rejected.
                String startName=etSearch.getText().toString().trim();
                String endName=etSearchMiddle.getText().toString().trim();
                if(BaseUtils.isNull(endName)){
                    showTextDialog("终点不能为空");
                }else if(BaseUtils.isNull(startName)){
                    showTextDialog("起点不能为空");
                }else if(startName.equals(endName)){
                    showTextDialog("终点与起点不能相同");
                }else{
                    hideKeyBoard(etSearchMiddle);
                    presenter.loadBusTime(startName,endName);
                }
                break;
        }

        // Not consuming the action leaves the system's default handling in place.
        return false;

    }

    @OnClick({R.id.img_search, R.id.img_change, R.id.img_search_middle,R.id.cd_more,R.id.img_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                // Set before startLoc so that the later onSuccess fills the start box.
                flag=1;
                presenter.startLoc();

                break;
            case R.id.img_change:
                // Both texts are read before either box is written; otherwise the second read
                // would see the value just copied in. The swap uses the untrimmed text.
                String startName=etSearch.getText().toString();
                String endName=etSearchMiddle.getText().toString();
                etSearch.setText(endName);
                etSearchMiddle.setText(startName);

                break;
            case R.id.img_search_middle:
                // Any value other than 1 sends onSuccess to the end box; 2 marks that explicitly.
                flag=2;
                presenter.startLoc();

                break;
            case R.id.cd_more:
                presenter.clearTimeHis();

                break;
            case R.id.img_title_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void hideLoading() {
        closeProgressDialog();
    }

    @Override
    public void showMessage(String msg) {
        showTextDialog(msg);
    }

    @Override
    public void setHisList(final List hisList) {
        // Unlike the city screen, this shows the clear-history card again, since setBusList may
        // have hidden it. Items are cast to TimeHis when tapped, and a tap reloads that saved
        // start–end pair.
        cdMore.setVisibility(View.VISIBLE);
        tvDelete.setText("清除记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BusTimeHisAdapter adapter=new BusTimeHisAdapter(this,hisList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemCLickListener(new BusTimeHisAdapter.OnItemCLickListener() {
            @Override
            public void onClick(View view, int position) {
                hideKeyBoard(etSearch);
                TimeHis his= (TimeHis) hisList.get(position);
                presenter.loadBusTime( his.getStartName(),his.getEndName());
            }
        });

    }

    @Override
    public void setNullHis() {
        recyclerView.setVisibility(View.GONE);
        tvDelete.setText("暂无记录");
    }

    @Override
    public void setBusList(List busList) {
        // Restores the list's visibility, which setNullHis may have hidden, and hides the clear
        // card while timetable results are on screen.
        recyclerView.setVisibility(View.VISIBLE);
        cdMore.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BusTimeAdapter adapter=new BusTimeAdapter(this,busList);
        recyclerView.setAdapter(adapter);


    }



    @Override
    public void onSuccess(String result) {
        // Routes the presenter's string by flag; see the flag field for which box each value
        // selects.
        if(flag==1){
            etSearch.setText(result);
        }else{
            etSearchMiddle.setText(result);
        }
    }
}
