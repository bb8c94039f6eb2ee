// Stand-in for the app's backend, which can't be had: a service category (api/Cate/get_cate_all).
package cn.zalnovan.serviceworker.server;

import java.util.ArrayList;
import java.util.List;

/**
 * A service category of seed.json's "categories" tree: top categories with their children. A
 * worker's service_cate_id lists children ids ("3,7").
 */
public class Category {
    public String id = "";
    public String title = "";
    public List<Category> children = new ArrayList<>();
}
