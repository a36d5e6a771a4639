// Stands in for the app server's base data: what a fresh install needs to show something (adverts, news, dictionary values, harbours).
package com.peldelia.returntrip.stubserver;

import com.peldelia.returntrip.stubserver.Store.Rec;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

final class Seed {

    private Seed() {
    }

    static void fill(Store store) {
        words(store, "car_length", "4.2", "6.8", "7.6", "9.6", "13", "17.5");
        words(store, "car_model", "\u5e73\u677f", "\u9ad8\u680f", "\u53a2\u5f0f", "\u51b7\u85cf", "\u96c6\u88c5\u7bb1");
        words(store, "cargo_type", "\u666e\u901a\u8d27\u7269", "\u6563\u8d27", "\u96c6\u88c5\u7bb1\u8d27", "\u51b7\u51bb\u8d27\u7269", "\u5371\u9669\u54c1");
        dict(store, "ship_tonnage", "500\u5428\u4ee5\u4e0b", "500-1000\u5428", "1000-3000\u5428", "3000\u5428\u4ee5\u4e0a");
        dict(store, "ship_model", "\u96c6\u88c5\u7bb1\u8239", "\u6563\u8d27\u8239", "\u6742\u8d27\u8239", "\u6cb9\u8239");
        dict(store, "ship_length", "50\u7c73\u4ee5\u4e0b", "50-100\u7c73", "100\u7c73\u4ee5\u4e0a");
        dict(store, "ship_width", "10\u7c73\u4ee5\u4e0b", "10-20\u7c73", "20\u7c73\u4ee5\u4e0a");
        dict(store, "box_type", "20GP", "40GP", "40HQ", "20RF", "40RF");

        String[][] ports = {
                {"\u4e0a\u6d77\u6e2f", "S", "31.2304", "121.4737"},
                {"\u5b81\u6ce2\u6e2f", "N", "29.8683", "121.5440"},
                {"\u5e7f\u5dde\u6e2f", "G", "23.1291", "113.2644"},
                {"\u6df1\u5733\u6e2f", "S", "22.5431", "114.0579"},
                {"\u5929\u6d25\u6e2f", "T", "39.0842", "117.2009"},
                {"\u9752\u5c9b\u6e2f", "Q", "36.0671", "120.3826"},
                {"\u5927\u8fde\u6e2f", "D", "38.9140", "121.6147"},
                {"\u53a6\u95e8\u6e2f", "X", "24.4798", "118.0894"},
                {"\u91cd\u5e86\u6e2f", "C", "29.5630", "106.5516"},
                {"\u6b66\u6c49\u6e2f", "W", "30.5928", "114.3055"},
                {"\u5357\u4eac\u6e2f", "N", "32.0603", "118.7969"},
                {"\u9f50\u5dde\u6e2f", "Q", "21.9500", "108.6200"},
        };
        int sort = 1;
        for (String[] p : ports) {
            store.harbours.add(new Rec().with("harbourId", store.newId()).with("harbourName", p[0]).with("firstLetter", p[1])
                    .with("lat", p[2]).with("lng", p[3]).with("sort", String.valueOf(sort++)));
        }

        byte[] banner1 = image(new Color(0x2f, 0x80, 0xed));
        byte[] banner2 = image(new Color(0x27, 0xae, 0x60));
        store.files.put(StubServer.UPLOAD + "seed/banner1.png", new Store.StoredFile("image/png", banner1));
        store.files.put(StubServer.UPLOAD + "seed/banner2.png", new Store.StoredFile("image/png", banner2));
        String[] titles = {"\u56de\u7a0b\u8f66\u627e\u8d27", "\u8239\u8fd0\u8d27\u6e90"};
        for (String position : new String[]{"0", "2", "3"}) {
            for (int i = 0; i < 2; i++) {
                store.adverts.add(new Rec().with("advertId", store.newId()).with("position", position)
                        .with("img", StubServer.UPLOAD + "seed/banner" + (i + 1) + ".png")
                        .with("title", titles[i]).with("link", "").with("linkType", "0")
                        .with("sort", String.valueOf(i + 1)).with("value", "<p>" + titles[i] + "</p>"));
            }
        }

        String[][] news = {
                {"\u5e73\u53f0\u4e0a\u7ebf\u516c\u544a", "\u56de\u7a0b\u8fd0\u8f93\u5e73\u53f0\u6b63\u5f0f\u4e0a\u7ebf\uff0c\u8d27\u4e3b\u3001\u8f66\u4e3b\u3001\u8239\u4e3b\u53ef\u6ce8\u518c\u4f7f\u7528\u3002"},
                {"\u5982\u4f55\u53d1\u5e03\u8d27\u6e90", "\u5b8c\u6210\u8ba4\u8bc1\u540e\uff0c\u5728\u9996\u9875\u9009\u62e9\u9646\u8fd0\u6216\u6d77\u8fd0\u5373\u53ef\u53d1\u5e03\u8d27\u6e90\u3002"},
                {"\u8f66\u4e3b\u62a5\u4ef7\u987b\u77e5", "\u62a5\u4ef7\u9700\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801\uff0c\u8d27\u4e3b\u9009\u5b9a\u540e\u8fd0\u5355\u8fdb\u5165\u5f85\u53d6\u8d27\u3002"},
        };
        for (String[] n : news) {
            store.information.add(new Rec().with("informationId", store.newId()).with("type", "1").with("title", n[0])
                    .with("context", "<p>" + n[1] + "</p>").with("img", StubServer.UPLOAD + "seed/banner1.png")
                    .with("createDate", Store.millis()).with("browseNum", "0"));
        }
    }

    private static void dict(Store store, String key, String... labels) {
        List<Rec> values = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            values.add(new Rec().with("value", String.valueOf(i + 1)).with("label", labels[i]));
        }
        store.dict.put(key, values);
    }

    /** A dictionary whose values are its labels: the screens show these fields' values as they are (length "9.6" as "9.6米"). */
    private static void words(Store store, String key, String... labels) {
        dict(store, key, labels);
        for (Rec v : store.dict.get(key)) v.put("value", v.s("label"));
    }

    /** A plain coloured PNG for the seeded banners. */
    private static byte[] image(Color color) {
        try {
            BufferedImage img = new BufferedImage(64, 24, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(color);
            g.fillRect(0, 0, 64, 24);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception | Error e) {
            return java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        }
    }
}
