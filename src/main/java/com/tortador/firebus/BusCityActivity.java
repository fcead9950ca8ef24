/*
 * Lets the user pick a city and load its bus routes through BusPresenter, which reports back
 * through the IBusView callbacks this activity implements. A search starts from the keyboard's
 * search action or the search button; both trim the text and reject an empty name before calling
 * loadBusCity. One RecyclerView is shared: setHisList fills it with past cities, setBusList swaps
 * in route results, and setNullHis hides it. onCreate must bind views before creating the
 * presenter and asking for history, because the callbacks write to the bound fields.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortador.firebus.adapter.BusCityAdapter;
import com.tortador.firebus.adapter.BusCityHisAdapter;
import com.tortador.firebus.bean.CityHis;
import com.tortador.firebus.biz.BusPresenter;
import com.tortador.firebus.biz.IBusView;
import com.tortador.firebus.utils.BaseConfig;
import com.tortador.library.firelibrary.BaseActivity;
import com.tortador.library.firelibrary.BaseUtils;

import java.util.List;

/**
 * Implements OnEditorActionListener for the keyboard search key and IBusView so the presenter can
 * drive the UI.
 */
public class BusCityActivity extends BaseActivity implements TextView.OnEditorActionListener, IBusView {
    @Bind(R.id.img_title_back)
    ImageView imgTitleBack;
    @Bind(R.id.tv_title_content)
    TextView tvTitleContent;
    @Bind(R.id.too_title_imageview)
    Toolbar tooTitleImageview;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.btn_search)
    Button btnSearch;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.layout_search)
    LinearLayout layoutSearch;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.cd_more)
    CardView cdMore;

    /**
     * Built in onCreate with this activity as both its context and its view; every click and
     * editor handler calls it.
     */
    private BusPresenter presenter;

    @Override
    protected boolean onKeyBack() {

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_city);
        // Every @Bind field is null until this call, and the toolbar, tvTitleContent and the
        // click handlers below rely on it.
        ButterKnife.bind(this);
        setSupportActionBar(tooTitleImageview);
        tvTitleContent.setText(getString(R.string.search_city));
        presenter=new BusPresenter(this,this);
        // The stored history comes back through setHisList when there are entries, or through
        // setNullHis when there are none.
        presenter.getCityHis();
        setCity();

    }
    /**
     * Prefills the box with the city saved in shared preferences. The editor listener is
     * registered whether or not a city was found.
     */
    private void setCity(){
        String city= BaseUtils.getSharedpreferences(this,BaseConfig.CITY);
        // When nothing is saved, the box keeps whatever text the layout gives it.
        if(city!=null){
            etSearch.setText(city);
        }
        etSearch.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a lookup; Enter, Next and other actions fall through
        // untouched.
        if(actionId== EditorInfo.IME_ACTION_SEARCH){
            String cityName=etSearch.getText().toString().trim();
            if(!BaseUtils.isNull(cityName)){
                hideKeyBoard(etSearch);
                presenter.loadBusCity(cityName);
            }else{
                showMessage("城市名不能为空");
            }

        }
        // Returning false marks the action as not consumed, so the system's default handling still
        // runs.
        return false;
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
        tvDelete.setText("清除记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final BusCityHisAdapter adapter=new BusCityHisAdapter(this,hisList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemCLickListener(new BusCityHisAdapter.OnItemCLickListener() {
            @Override
            public void onClick(View view, int position) {
                // Tapping a history row re-runs the search with that row's city, without touching
                // the text box.
                hideKeyBoard(etSearch);
                CityHis his= (CityHis) hisList.get(position);
                presenter.loadBusCity(his.getCityName());
            }
        });

    }

    @Override
    public void setNullHis() {
        recyclerView.setVisibility(View.GONE);
        tvDelete.setText("暂无记录");
        tvDelete.setClickable(false);
    }

    @Override
    public void setBusList(List busList) {
        // Hides the clear-history card and makes the list visible again, since setNullHis may have
        // hidden it. The route adapter replaces any history adapter.
        cdMore.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BusCityAdapter adapter=new BusCityAdapter(this,busList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSuccess(String result) {
        etSearch.setText(result);
    }

    @OnClick({R.id.btn_search, R.id.img_search, R.id.cd_more,R.id.img_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Repeats the editor-action check so the button and the keyboard behave the same:
                // the text is trimmed, and an empty name shows a dialog instead of a request.
                String cityName=etSearch.getText().toString().trim();
                if(!BaseUtils.isNull(cityName)){
                    hideKeyBoard(etSearch);
                    presenter.loadBusCity(cityName);
                }else{
                    showMessage("城市名不能为空");
                }
                break;
            case R.id.img_search:
                presenter.startLoc();
                break;

            case R.id.cd_more:
                presenter.clearCityHis();
                break;
            case R.id.img_title_back:
                finish();
                break;
        }
    }
}
