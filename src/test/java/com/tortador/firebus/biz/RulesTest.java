/*
 * Tests of BusBiz and BusPresenter without any screen. The listener records each outcome in got as
 * ok, failed or the service's own message. TestSupport.await runs the main looper until the
 * expected count is reached, because answers arrive from another thread. The cases are empty
 * queries, an unlisted error code, and route history.
 */
package com.tortador.firebus.biz;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.tortador.firebus.TestSupport;
import com.tortador.firebus.db.TimeDao;
import com.tortador.firebus.utils.BaseConfig;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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

    /**
     * Entries are appended in callback order, and each await waits until one more entry is
     * present.
     */
    private final List<String> got = new ArrayList<>();
    private final OnLoadListener listener = new OnLoadListener() {
        @Override
        public void onSuccess(List t) {
            got.add("ok");
        }

        @Override
        public void onFailed() {
            got.add("failed");
        }

        @Override
        public void onServiceError(String msg) {
            got.add(msg);
        }
    };

    @Test
    public void emptyQueriesGetTheServicesOwnMessages() throws Exception {
        BusService service = TestSupport.startBusService();
        // Empty input is still sent, and the service's message reaches onServiceError unchanged.
        new BusBiz().loadBusCity("", listener);
        TestSupport.await(() -> got.size() == 1);
        new BusBiz().loadBusTime("杭州", "", listener);
        TestSupport.await(() -> got.size() == 2);
        service.stop();
        assertEquals(Arrays.asList("汽车站次不能为空", "汽车始发终点站不能为空"), got);
    }

    /** A code the app doesn't list, such as a wrong key's, still ends both queries as failed. */
    @Test
    public void unlistedErrorCodesFail() throws Exception {
        // A loopback server on a free port that answers every path with only error_code 10001 and
        // no result.
        HttpServer service = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        service.createContext("/", exchange -> {
            byte[] answer = "{\"error_code\":10001}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        service.start();
        // Both query URLs point at the server root; the handler ignores the path.
        BaseConfig.BUSCITYURL = BaseConfig.BUSTIMEURL = "http://127.0.0.1:" + service.getAddress().getPort();
        new BusBiz().loadBusCity("杭州", listener);
        TestSupport.await(() -> got.size() == 1);
        new BusBiz().loadBusTime("杭州", "上海", listener);
        TestSupport.await(() -> got.size() == 2);
        service.stop(0);
        assertEquals(Arrays.asList("failed", "failed"), got);
    }

    @Test
    public void routeHistoryKeepsEachDirection() throws Exception {
        TestSupport.freshDatabase();
        Context app = RuntimeEnvironment.getApplication();
        // The view is null because this test calls only addTimeHis.
        BusPresenter presenter = new BusPresenter(null, app);
        // Three adds give two rows: the repeated 杭州 to 上海 is not stored again, while the reverse
        // direction counts as a new pair.
        presenter.addTimeHis("杭州", "上海");
        presenter.addTimeHis("上海", "杭州");
        presenter.addTimeHis("杭州", "上海");
        assertEquals(2, new TimeDao(app).query().size());
    }
}
