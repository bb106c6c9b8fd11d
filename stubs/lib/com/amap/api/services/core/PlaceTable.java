// Stand-in data for AMap's search web service (not served by any registry): the places that
// Inputtips and PoiSearch look through, a few public landmarks with approximate coordinates.
package com.amap.api.services.core;

public final class PlaceTable {
    /** name, province, city, district, address, latitude, longitude, type */
    public static final String[][] ROWS = {
            {"天安门广场", "北京市", "北京市", "东城区", "东长安街", "39.903", "116.3976", "风景名胜"},
            {"故宫博物院", "北京市", "北京市", "东城区", "景山前街", "39.9163", "116.3972", "风景名胜"},
            {"王府井步行街", "北京市", "北京市", "东城区", "王府井大街", "39.9110", "116.4103", "购物服务"},
            {"北京站", "北京市", "北京市", "东城区", "毛家湾胡同", "39.9029", "116.4272", "交通设施服务"},
            {"天坛公园", "北京市", "北京市", "东城区", "天坛路", "39.8822", "116.4066", "风景名胜"},
            {"西单商场", "北京市", "北京市", "西城区", "西单北大街", "39.9088", "116.3737", "购物服务"},
            {"北京西站", "北京市", "北京市", "丰台区", "莲花池东路", "39.8949", "116.3220", "交通设施服务"},
            {"北京南站", "北京市", "北京市", "丰台区", "永外大街", "39.8652", "116.3786", "交通设施服务"},
            {"国贸商城", "北京市", "北京市", "朝阳区", "建国门外大街", "39.9090", "116.4600", "购物服务"},
            {"三里屯太古里", "北京市", "北京市", "朝阳区", "三里屯路", "39.9335", "116.4540", "购物服务"},
            {"朝阳公园", "北京市", "北京市", "朝阳区", "朝阳公园南路", "39.9440", "116.4780", "风景名胜"},
            {"国家体育场", "北京市", "北京市", "朝阳区", "国家体育场南路", "39.9929", "116.3965", "体育休闲服务"},
            {"中关村广场", "北京市", "北京市", "海淀区", "中关村大街", "39.9837", "116.3160", "商务住宅"},
            {"颐和园", "北京市", "北京市", "海淀区", "新建宫门路", "39.9999", "116.2755", "风景名胜"},
            {"首都国际机场", "北京市", "北京市", "顺义区", "机场路", "40.0799", "116.6031", "交通设施服务"},
    };

    private PlaceTable() {
    }

    public static LatLonPoint point(String[] row) {
        return new LatLonPoint(Double.parseDouble(row[5]), Double.parseDouble(row[6]));
    }

    /** Metres along the earth's surface. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double la = Math.toRadians(a.getLatitude()), lb = Math.toRadians(b.getLatitude());
        double h = Math.pow(Math.sin((lb - la) / 2), 2) + Math.cos(la) * Math.cos(lb)
                * Math.pow(Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude()) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
