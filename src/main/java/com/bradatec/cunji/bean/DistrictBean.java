/*
 * Region tree for an address picker: results holds provinces, each with its citys, and each city
 * with its countys. Every level has an id and a name. Only the top level implements
 * IPickerViewData; the lower levels expose their names only through getName.
 */
package com.bradatec.cunji.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class DistrictBean {
    /**
     * Carries its own code and msg rather than sitting inside BaseBean, so callers read code and
     * msg directly from this type.
     */
    private int code;
    private String msg;
    private List<ResultsBean> results;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean implements IPickerViewData {
        private String id;
        private String name;
        private List<CitysBean> citys;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        /**
         * The picker shows a province by this text, which is its name unchanged.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class CitysBean {
            private String id;
            private String name;
            private List<CountysBean> countys;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<CountysBean> getCountys() {
                return countys;
            }

            public static class CountysBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
