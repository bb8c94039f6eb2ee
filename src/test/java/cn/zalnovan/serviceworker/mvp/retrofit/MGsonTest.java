/*
 * Checks the Gson built by MGson.newGson when reading HallOrderListBean. A list field holding an
 * object, a number, an empty string, null or a boolean reads as an empty list while the sibling
 * num field is still read. A real array is read element by element, and a numeric table_type lands
 * in a string field.
 */
package cn.zalnovan.serviceworker.mvp.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cn.zalnovan.serviceworker.bean.HallOrderListBean;

public class MGsonTest {

    @Test
    public void aListFieldHoldingAnythingButAnArrayReadsAsEmptyAndTheRestStillReads() {
        // Each input is also the assertion message, so a failure names the value that broke.
        for (String list : new String[]{"{\"a\":{\"b\":[1]}}", "0", "\"\"", "null", "true"}) {
            HallOrderListBean bean = MGson.newGson().fromJson(
                    "{\"data\":{\"list\":" + list + ",\"num\":\"3\"}}", HallOrderListBean.class);
            assertTrue(list, bean.data.list.isEmpty());
            assertEquals(list, "3", bean.data.num);
        }
    }

    @Test
    public void anArrayReadsItsElements() {
        HallOrderListBean bean = MGson.newGson().fromJson(
                "{\"data\":{\"list\":[{\"order_no\":\"A1\",\"table_type\":2}]}}", HallOrderListBean.class);
        assertEquals(1, bean.data.list.size());
        assertEquals("A1", bean.data.list.get(0).order_no);
        assertEquals("2", bean.data.list.get(0).table_type);
    }
}
