package com.dormera.teacher.parser;

/**
 * 平点快评接口的解析
 */
public class PingDianParser extends BaseParser {
}
