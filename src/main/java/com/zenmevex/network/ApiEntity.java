/*
 * Mutable data model with three levels: a named, versioned entity holds a list of property
 * sources, and each source pairs a name with a nested object of two strings, api and push. The
 * classes only store and return values, with no checks, so nulls pass through unchanged.
 */
package com.zenmevex.network;

import java.util.List;

public class ApiEntity{

    private String name;
    /**
     * Null until set. The getter returns this same list object, so a caller's changes to it also
     * change this entity.
     */
    private List<PropertySourcesBean> propertySources;
    private String version;

    public String getName(){
        return name;
    }

    public List<PropertySourcesBean> getPropertySources(){
        return propertySources;
    }

    public String getVersion(){
        return version;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setPropertySources(List<PropertySourcesBean> propertySources){
        this.propertySources = propertySources;
    }

    public void setVersion(String version){
        this.version = version;
    }

    /**
     * Static nested, so it can be created without an outer ApiEntity instance.
     */
    public static class PropertySourcesBean{
        private String name;
        private SourceBean source;

        public String getName(){
            return name;
        }

        public SourceBean getSource(){
            return source;
        }

        public void setName(String name){
            this.name = name;
        }

        public void setSource(SourceBean source){
            this.source = source;
        }

        /**
         * Static nested, so it can be built on its own and attached later with setSource.
         */
        public static class SourceBean{
            private String api;
            private String push;

            public String getApi(){
                return api;
            }

            public String getPush(){
                return push;
            }

            public void setApi(String api){
                this.api = api;
            }

            public void setPush(String push){
                this.push = push;
            }
        }
    }
}
