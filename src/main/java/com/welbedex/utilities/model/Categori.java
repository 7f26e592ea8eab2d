/*
 * Holds a category's name and image values exactly as given to the constructor, exposed through
 * public fields and getters.
 */
package com.welbedex.utilities.model;

public class Categori {

    public String nama_cat;
    public String gambar_cat;

    public Categori(String nama_cat, String gambar_cat) {
        this.nama_cat = nama_cat;
        this.gambar_cat = gambar_cat;
    }

    public String getNama_cat() {
        return nama_cat;
    }

    public String getGambar_cat() {
        return gambar_cat;
    }

}
