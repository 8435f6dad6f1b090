/*
 * Serializable holder for a parsed brand list: a list of items, each carrying only a brand name,
 * read through getters with no setters.
 */
package com.example.telecontrol.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A brand list asset: {"brandList":[{"name":"..."}, ...]}.
 */
public class BrandListBean implements Serializable {
    private List<BrandListItemBean> brandList;

    public List<BrandListItemBean> getBrandList() {
        return brandList;
    }

    public static class BrandListItemBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
