/*
 * Holds the allowed upload file suffixes as constants, each with a leading dot and in lower case,
 * and the private constructor prevents instances. A plain equals against these values is
 * case-sensitive, so ".JPG" would not match ".jpg".
 */
package com.altelio.laser.controller.resources.controller.constants;

/**
 * 商品文件上传允许的文件后缀（带点，与 lastIndexOf(".") 截出的后缀比较）
 */
public class FileConstants {

    public static final String FILE_TYPE_JPG = ".jpg";
    public static final String FILE_TYPE_JPEG = ".jpeg";
    public static final String FILE_TYPE_PNG = ".png";
    public static final String FILE_TYPE_GIF = ".gif";
    public static final String FILE_TYPE_DOC = ".doc";
    public static final String FILE_TYPE_DOCX = ".docx";
    public static final String FILE_TYPE_XLS = ".xls";
    public static final String FILE_TYPE_XLSX = ".xlsx";
    public static final String FILE_TYPE_PPT = ".ppt";
    public static final String FILE_TYPE_MP3 = ".mp3";
    public static final String FILE_TYPE_MP4 = ".mp4";
    public static final String FILE_TYPE_MOV = ".mov";
    public static final String FILE_TYPE_AVI = ".avi";

    private FileConstants() {
    }
}
