package com.lorretec;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.junit.Test;

// The selection that pdfh/pdfa rest on: a jsoup document searched through the package's
// NodeCollector, with each element kept once across overlapping roots.
public class GraphUtilsTest {
    @Test
    public void selectsMatchesOnceAcrossOverlappingRoots() {
        Document doc = Jsoup.parse("<div id=list><a class=v href=/1>One</a><p><a class=v href=/2>Two</a></p></div><a href=/3>Three</a>");
        Element list = doc.getElementById("list");
        Elements found = GraphUtils.collectReachable("div a.v", Arrays.asList(doc, list));
        assertEquals(2, found.size());
        assertEquals("/1", found.get(0).attr("href"));
        assertEquals("Two", found.get(1).text());
    }
}
