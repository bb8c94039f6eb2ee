/*
 * Holds a list of entries, each with an ID and a name.
 */
package cn.zalnovan.serviceworker.bean;

import java.util.List;

/**
 * @Description: 拒绝理由
 */

public class RefuseReasonBean {

    public List<RefuseReasonData> data;

    public class RefuseReasonData{
        public String ID;
        public String name;
        /**
         * Starts false on every new instance.
         */
        public boolean isSele = false;
    }
}
