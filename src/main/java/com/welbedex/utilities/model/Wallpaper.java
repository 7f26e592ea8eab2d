/*
 * Holds one wallpaper entry: a login number that alone decides identity, a category name, the
 * card's title text, an image URL, a coin price (0 shows as free) and a list row type.
 */
package com.welbedex.utilities.model;

public class Wallpaper {

    private int login;
    private String nama_cat;
    private String html_url;
    private String avatar_url;
    private int coin;
    /**
     * Neither constructor sets this field, so it stays 0 unless setViewType is called.
     */
    private int viewType;

    public Wallpaper() {
    }

    public Wallpaper(int login, String nama_cat, String html_url, String avatar_url, int coin) {
        this.login = login;
        this.nama_cat = nama_cat;
        this.html_url = html_url;
        this.avatar_url = avatar_url;
        this.coin = coin;
    }

    public Integer getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getCoin() {
        return coin;
    }

    public int getLogin() {
        return login;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getNama_cat() {
        return nama_cat;
    }

    public String getHtml_url() {
        return html_url;
    }

    /**
     * Hash and equality use only login, so two entries with the same login count as equal in sets,
     * maps and list lookups such as contains or remove, even when other fields differ.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + login;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // Wallpaper.
        if (getClass() != obj.getClass())
            return false;
        Wallpaper other = (Wallpaper) obj;
        if (login != other.login)
            return false;
        return true;
    }

}
