/*
 * Holds one rule made of a list of int[] filters plus a destination fid and value, and compares
 * and hashes instances on all three fields.
 */
package com.hzy.tvmao.ir.ac;

import com.seldeno.sdk.ir.IrUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ACAssociatedKey2 implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<int[]> filters;
    private int destFid;
    private int destValue;

    public ACAssociatedKey2() {
        // Starts with an empty mutable list, while the three-argument constructor and setFilters
        // store whatever list they get, null included, which toString handles.
        filters = new ArrayList<>();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ACAssociatedKey2 other = (ACAssociatedKey2) obj;
        // The int fields are compared first, and the filter lists go through IrUtils.listEquals
        // because List.equals would compare the int[] elements by reference.
        if (destFid != other.destFid || destValue != other.destValue)
            return false;
        else if (!IrUtils.listEquals(filters, other.filters))
            return false;
        return true;
    }

    public int getDestFid() {
        return destFid;
    }

    public int getDestValue() {
        return destValue;
    }

    public List<int[]> getFilters() {
        return filters;
    }

    @Override
    public int hashCode() {
        // Uses IrUtils.listHashCode for the filters, pairing it with the listEquals call in
        // equals.
        return Objects.hash(destFid, destValue, IrUtils.listHashCode(filters));
    }

    public void setDestFid(int destFid) {
        this.destFid = destFid;
    }

    public void setDestValue(int destValue) {
        this.destValue = destValue;
    }

    public void setFilters(List<int[]> filters) {
        this.filters = filters;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ACAssociatedKey2 [");
        sb.append("filters=[");
        if(filters == null) {
            sb.append("null");
        }else {
            for(int[] key : filters) {
                sb.append(Arrays.toString(key)).append(",");
            }
            // Drops the trailing comma after the last array; e.g. filters [[1, 2], [3]] print as
            // filters=[[1, 2],[3]], and an empty list prints as filters=[].
            if(filters.size() > 0) {
                sb.setLength(sb.length() - 1);
            }
        }
        sb.append("], destFid=").append(destFid).append(", destValue=").append(destValue).append("]");
        return sb.toString();
    }

    public ACAssociatedKey2(List<int[]> filters, int destFid, int destValue) {
        super();
        this.filters = filters;
        this.destFid = destFid;
        this.destValue = destValue;
    }
}
