package com.welbedex.utilities.model;

/**
 * Holds a category's nama_cat and gambar_cat strings exactly as given.
 */
public class Categori {

    public String nama_cat;
    public String gambar_cat;

    public Categori(String nm, String gb) {
        this.nama_cat = nm;
        this.gambar_cat = gb;
    }

    public String getNama_cat() {
        return nama_cat;
    }

    public String getGambar_cat() {
        return gambar_cat;
    }

}
