/*
 * Converts a letter grade from A+ down to D into a six-digit code string, ranking from 010001 to
 * 010008. Any grade that is not listed falls back to the code for A+. ScoreEnum lists the same
 * eight grades in the same order.
 */
package com.dormera.teacher.util;

public class CompScoreUtil {

    /**
     * Matching is exact and case-sensitive: "B" gives "010004", but "b" or " B" falls to the
     * default "010001"; a null argument throws NullPointerException.
     */
    public static String getScore(String scoreStr){
        String code;
        switch (scoreStr) {
            case "A+":
                code =  "010001";
                break;
            case "A":
                code =  "010002";
                break;
            case "B+":
                code =  "010003";
                break;
            case "B":
                code =  "010004";
                break;
            case "C+":
                code =  "010005";
                break;
            case "C":
                code =  "010006";
                break;
            case "D+":
                code =  "010007";
                break;
            case "D":
                code =  "010008";
                break;
            default:
                code =  "010001";
                break;
        }
        return code;
    }


    public enum ScoreEnum {
        SCORE_A_UP,   //A+
        SCORE_A, //A
        SCORE_B_UP,//B+
        SCORE_B, //B
        SCORE_C_UP,//c+
        SCORE_C, //c
        SCORE_D_UP,//D+
        SCORE_D, //D
    }
}
