package com.seldeno.app.data;

import java.util.List;

public class ModelList {

    public List<Object> modelList;
}
