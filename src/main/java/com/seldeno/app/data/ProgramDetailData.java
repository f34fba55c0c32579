package com.seldeno.app.data;

import java.util.List;

public class ProgramDetailData {

    public String name;
    public String desc;
    public String vpic;
    public List<String> director;
    public List<String> host;
    public List<String> actor;
    public List<String> guest;
}
