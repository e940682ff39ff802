package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Fit's DataReadRequest (not served by any registry): an aggregated read of a
 * data type over a time range, in buckets of a fixed length.
 */
public class DataReadRequest {

    final DataType dataType;
    final DataType aggregateType;
    final long bucketMillis;
    final long startMillis;
    final long endMillis;

    private DataReadRequest(Builder builder) {
        dataType = builder.dataType;
        aggregateType = builder.aggregateType;
        bucketMillis = builder.bucketMillis;
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
    }

    public static class Builder {
        private DataType dataType;
        private DataType aggregateType;
        private long bucketMillis;
        private long startMillis;
        private long endMillis;

        public Builder aggregate(DataType dataType, DataType aggregateType) {
            this.dataType = dataType;
            this.aggregateType = aggregateType;
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit unit) {
            bucketMillis = unit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        /**
         * This build checks nothing: a missing or reversed time range, or no aggregated type,
         * still gives a request, whereas Google Fit's build rejects these with an exception.
         */
        public DataReadRequest build() {
            return new DataReadRequest(this);
        }
    }
}
