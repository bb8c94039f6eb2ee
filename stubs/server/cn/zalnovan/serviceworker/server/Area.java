// Stand-in for the app's backend, which can't be had: a province, city or district
// (api/Area/get_all_area).
package cn.zalnovan.serviceworker.server;

import java.util.ArrayList;
import java.util.List;

/** An area of seed.json's "areas" tree: provinces, their cities, the cities' districts. */
public class Area {
    public String id = "";
    public String name = "";
    public List<Area> children = new ArrayList<>();
}
