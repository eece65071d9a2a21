package app.codec;

import util.ConcatHelper;

public abstract class Environment2 {
    
    /**
     * Current instance, initially the default implementation.
     */
    public static Environment2 instance;

    static {
        instance = new DefaultEnvironment();
    }

    /**
     * Set the current instance.
     * An Environment2 is used as it is; a non-blank string is used to build a new instance,
     * while a null, empty or blank string restores the default implementation.
     * @param object an Environment2 object or a String
     */
    public static void setInstance(Object object) {
        if (object instanceof Environment2) {
            instance = (Environment2) object;
        } else if (object instanceof String) {
            String datasetList = (String) object;
            if (datasetList != null && datasetList.length() != 0 &&
                   !Asn1Skipper.isBlank(datasetList, DefaultEnvironment.whitespace)) {
                try {
                    instance = new ConfiguredEnvironment(datasetList);
                } catch (Exception exception) {
                    throw new DecodeException(exception, 202,
                                              ConcatHelper.concat(new StringBuilder(),
                                              StringDecoder.decode("",
                                              1720, 39, 24), exception));
                }
            } else {
                instance = new DefaultEnvironment();
            }
        }
    }
    
    public abstract DocumentSource loadDocument(String uri) throws LookupException;
    
    public abstract ResourceLocator findResource(String uri) throws LookupException;
    
    public abstract IndexRecord findRecord(String uri) throws LookupException;
    
    public abstract IndexEntry findEntry(String uri) throws LookupException;
    
    public abstract String getName();
}
