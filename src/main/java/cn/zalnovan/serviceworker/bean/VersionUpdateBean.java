/*
 * Holds the server's version-update answer, nested one level as data, whose title and content
 * strings are returned exactly as parsed.
 */
package cn.zalnovan.serviceworker.bean;

/**
 * @Description: 版本更新（title 为最新版本号，content 为更新说明）
 */
public class VersionUpdateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
