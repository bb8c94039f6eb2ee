/*
 * Holds a three-level category tree: each top entry has children, and each child has its own
 * children.
 */
package cn.zalnovan.serviceworker.bean;

import java.util.List;

/**
 * @Description: 获取服务品类
 */

public class GetCateAllBean {

    public List<GetCateAllData> data;

    public class GetCateAllData{
        public String id;
        public String title;
        /**
         * Starts false on every new instance; the second level carries the same flag, but the
         * third level has none.
         */
        public boolean isSelect = false;
        public List<GetCateAllDataOne> children;
    }

    public class GetCateAllDataOne{
        public String id;
        public String title;
        public boolean isSelect = false;
        public List<GetCateAllDataTwo> children;
    }

    /**
     * The leaf level, with only id and title and no further children.
     */
    public class GetCateAllDataTwo{
        public String id;
        public String title;
    }
}
