package com.evritro.dbs.entity.result;

import java.util.List;

/**
 * The job list of the asset job_json.
 */
public class JobResult {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
