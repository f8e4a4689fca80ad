package com.drarovan.flt.packaging.core;

/**
 * The kinds of content a package holds, each in its own folder and with its own info section.
 */
public enum ContentKind implements FileNameScope {
    SAMPLES("samples"),
    MULTI_SAMPLES("multi-samples"),
    CLIPS("clips"),
    DEVICES("devices"),
    PRESETS("presets"),
    TEMPLATES("templates"),
    SONGS("songs");

    private final String folderName;

    ContentKind(final String folderName) {
        this.folderName = folderName;
    }

    public String getFolderName() {
        return folderName;
    }

    @Override
    public String getScope() {
        return folderName;
    }

    /**
     * This kind's info section of the package, or null when it has none.
     */
    public ContentInfo getInfo(final PackageInfo info) {
        switch (this) {
            case SAMPLES: return info.getSamplesInfo();
            case MULTI_SAMPLES: return info.getMultiSamplesInfo();
            case CLIPS: return info.getClipsInfo();
            case DEVICES: return info.getDevicesInfo();
            case PRESETS: return info.getPresetsInfo();
            case TEMPLATES: return info.getTemplatesInfo();
            default: return info.getSongsInfo();
        }
    }

    /**
     * Sets this kind's info section; all but samples and multi-samples take FormatVersions.
     */
    public void setInfo(final PackageInfo info, final ContentInfo contentInfo) {
        switch (this) {
            case SAMPLES: info.setSamplesInfo(contentInfo); break;
            case MULTI_SAMPLES: info.setMultiSamplesInfo(contentInfo); break;
            case CLIPS: info.setClipsInfo((FormatVersions) contentInfo); break;
            case DEVICES: info.setDevicesInfo((FormatVersions) contentInfo); break;
            case PRESETS: info.setPresetsInfo((FormatVersions) contentInfo); break;
            case TEMPLATES: info.setTemplatesInfo((FormatVersions) contentInfo); break;
            default: info.setSongsInfo((FormatVersions) contentInfo);
        }
    }
}
