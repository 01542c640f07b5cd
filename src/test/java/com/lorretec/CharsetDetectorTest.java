/*
 * Encodes subtitle text in a known charset and feeds the bytes to CharsetDetector in one
 * handleData call. After dataEnd it reads the detected name from the charset field. Each text
 * mixes ASCII SRT numbers and times with Chinese or Japanese lines.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;

import java.nio.charset.Charset;
import org.junit.Test;

/** Subtitle text run through the package's charset detector as the subtitle loader would. */
public class CharsetDetectorTest {

    private static final String SRT = "1\n00:00:01,000 --> 00:00:03,500\n你好，欢迎收看本期节目。\n\n"
            + "2\n00:00:04,000 --> 00:00:06,000\n今天我们来聊一聊电影里的字幕。\n";

    private static String detect(String text, String charset) {
        byte[] bytes = text.getBytes(Charset.forName(charset));
        CharsetDetector detector = new CharsetDetector(null);
        detector.handleData(bytes, 0, bytes.length);
        detector.dataEnd();
        return detector.charset;
    }

    @Test
    public void detectsGbkUtf8AndEucJpSubtitles() {
        // GBK bytes are expected to be reported as GB18030, not GBK.
        assertEquals("GB18030", detect(SRT, "GBK"));
        assertEquals("UTF-8", detect(SRT, "UTF-8"));
        // The EUC-JP prober once reported its name as UTF-8.
        assertEquals("EUC-JP", detect("1\n00:00:01,000 --> 00:00:03,500\nこんにちは、今日はいい天気ですね。ありがとうございます。\n", "EUC-JP"));
    }
}
