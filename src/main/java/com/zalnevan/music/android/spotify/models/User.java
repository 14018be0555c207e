/*
 * Public-field data holder that extends UserSimple with account profile details, followers and
 * images.
 */
package com.zalnevan.music.android.spotify.models;

import java.util.List;

public class User extends UserSimple {
    public String country;
    public String display_name;
    public String email;
    public Followers followers;
    public List<Image> images;
    public String product;
}
