// Stand-in for OkHttpSardine of sardine-android (com.thegrizzlylabs.sardineandroid.impl), not served: a
// WebDAV client over OkHttp that lists a folder with a real PROPFIND request.
package com.thegrizzlylabs.sardineandroid.impl;

import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.Sardine;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.IOException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpSardine implements Sardine {
    /**
     * Only the resource type and last-modified date are requested, so each listed resource carries
     * just its path, date and folder flag, whereas the library's list asks the server for all
     * properties.
     */
    private static final String PROPFIND = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<D:propfind xmlns:D=\"DAV:\"><D:prop><D:resourcetype/><D:getlastmodified/></D:prop></D:propfind>";
    private final OkHttpClient client = new OkHttpClient();
    private String authorization;

    @Override
    public void setCredentials(String username, String password) {
        authorization = Credentials.basic(username, password);
    }

    @Override
    public List<DavResource> list(String url) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).header("Depth", "1")
                .method("PROPFIND", RequestBody.create(PROPFIND, MediaType.parse("text/xml; charset=utf-8")));
        if (authorization != null) {
            builder.header("Authorization", authorization);
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            if (response.code() != 207 && !response.isSuccessful()) {
                throw new IOException("PROPFIND " + url + " answered " + response.code());
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(new InputSource(response.body().byteStream()));
            NodeList responses = document.getElementsByTagNameNS("DAV:", "response");
            List<DavResource> resources = new ArrayList<>();
            for (int i = 0; i < responses.getLength(); i++) {
                Element entry = (Element) responses.item(i);
                String href = entry.getElementsByTagNameNS("DAV:", "href").item(0).getTextContent().trim();
                NodeList modified = entry.getElementsByTagNameNS("DAV:", "getlastmodified");
                boolean directory = entry.getElementsByTagNameNS("DAV:", "collection").getLength() > 0;
                resources.add(new DavResource(URI.create(href).getPath(),
                        modified.getLength() == 0 ? null : parseDate(modified.item(0).getTextContent().trim()), directory));
            }
            return resources;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("PROPFIND " + url + ": " + e.getMessage(), e);
        }
    }

    /** An HTTP date (RFC 1123), or null when it does not parse. */
    private static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(text);
        } catch (Exception e) {
            return null;
        }
    }
}
