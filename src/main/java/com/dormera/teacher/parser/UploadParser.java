/*
 * Upload parser that relies on the common result parsing inherited from BaseParser.
 */
package com.dormera.teacher.parser;

/**
 * 上传的json解析
 */
public class UploadParser extends BaseParser {

    public String parseUploadValue() {
        return null;
    }

}
