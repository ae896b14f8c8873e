/*
 * A sort key pairing a field name with a direction, compared by value: two options are equal when
 * both fields match, with null matching only null.
 */
package com.bralevo.leaderboards.common.types.domain;

import com.bralevo.core.common.types.api.IInfo;

public class SortOption implements IInfo {

    private String fieldName;
    private String sortDirection;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class match means an instance of a subclass is never equal to a plain
        // SortOption.
        if (o == null || getClass() != o.getClass()) return false;

        SortOption that = (SortOption) o;

        if (fieldName != null ? !fieldName.equals(that.fieldName) : that.fieldName != null) return false;
        return sortDirection != null ? sortDirection.equals(that.sortDirection) : that.sortDirection == null;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getSortDirection() {
        return sortDirection;
    }

    @Override
    public int hashCode() {
        // Mixes both fields as 31 * hash(fieldName) + hash(sortDirection), with null counting as
        // 0, matching equals; changing a field while the option is a HashSet element or HashMap
        // key makes it unfindable there.
        int result = fieldName != null ? fieldName.hashCode() : 0;
        result = 31 * result + (sortDirection != null ? sortDirection.hashCode() : 0);
        return result;
    }

    public SortOption setFieldName(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    public SortOption setSortDirection(String sortDirection) {
        this.sortDirection = sortDirection;
        return this;
    }

    @Override
    public String toString() {
        // Gives "rank:DESC" for fieldName "rank" and direction "DESC"; an unset field prints as
        // "null".
        return fieldName + ":" + sortDirection;
    }
}
