package com.tortador.firebus.biz;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.tortador.firebus.TestSupport;
import com.tortador.firebus.db.TimeDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import busservice.BusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void emptyQueriesGetTheServicesOwnMessages() throws Exception {
        BusService service = TestSupport.startBusService();
        final List<String> got = new ArrayList<>();
        OnLoadListener listener = new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                got.add("ok");
            }

            @Override
            public void onFailed() {
                got.add("failed");
            }

            @Override
            public void onFileError(String msg) {
                got.add(msg);
            }
        };
        new BusBiz().loadBusCity("", listener);
        TestSupport.await(() -> got.size() == 1);
        new BusBiz().loadBusTime("杭州", "", listener);
        TestSupport.await(() -> got.size() == 2);
        service.stop();
        assertEquals(Arrays.asList("汽车站次不能为空", "汽车始发终点站不能为空"), got);
    }

    @Test
    public void routeHistoryKeepsEachDirection() throws Exception {
        TestSupport.freshDatabase();
        Context app = RuntimeEnvironment.getApplication();
        BusPresenter presenter = new BusPresenter(null, app);
        presenter.addTimeHis("杭州", "上海");
        presenter.addTimeHis("上海", "杭州");
        presenter.addTimeHis("杭州", "上海");
        assertEquals(2, new TimeDao(app).query().size());
    }
}
