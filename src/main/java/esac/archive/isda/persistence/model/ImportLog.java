/*
 * Records one imported file in ingestion.import_log: its name, size, old and new paths, import and
 * last-modified timestamps, an optional request file name, and a required status. IngestLog and
 * IngestQueue rows reference an import through import_log_oid, and the two sets here are lazily
 * loaded inverse views of those references. The minimal constructor takes exactly the values of
 * the non-null columns, so with non-null arguments the instance can be inserted once Hibernate
 * assigns the key from its sequence.
 */
package esac.archive.isda.persistence.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "import_log", schema = "ingestion")
public class ImportLog implements Serializable {

    // Fields

    private Integer importLogOid;
    private FileStatus fileStatus;
    private String fileName;
    /**
     * An Integer column, so the largest storable size is 2147483647.
     */
    private Integer fileSize;
    /**
     * Both the old and the new path are required and limited to 100 characters, the same limit as
     * the file name.
     */
    private String pathOld;
    private String pathNew;
    /**
     * The constructors and setters store the caller's Date objects without copying them, so later
     * changes to those objects change this entity's state.
     */
    private Date dateImported;
    private Date dateLastModified;
    /**
     * The only optional scalar column, which is why the minimal constructor leaves it null.
     */
    private String requestFileName;
    private Set<IngestLog> ingestLogs = new HashSet<IngestLog>(0);
    private Set<IngestQueue> ingestQueues = new HashSet<IngestQueue>(0);

    // Constructors

    /** default constructor */
    public ImportLog() {
    }

    /** minimal constructor */
    public ImportLog(FileStatus fileStatus, String fileName, Integer fileSize, String pathOld, String pathNew,
            Date dateImported, Date dateLastModified) {
        // Each argument here maps to a non-null column. Passing null for any of them makes the
        // insert fail at the database.
        this.fileStatus = fileStatus;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.pathOld = pathOld;
        this.pathNew = pathNew;
        this.dateImported = dateImported;
        this.dateLastModified = dateLastModified;
    }

    /** full constructor */
    public ImportLog(FileStatus fileStatus, String fileName, Integer fileSize, String pathOld, String pathNew,
            Date dateImported, Date dateLastModified, String requestFileName, Set<IngestLog> ingestLogs,
            Set<IngestQueue> ingestQueues) {
        this.fileStatus = fileStatus;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.pathOld = pathOld;
        this.pathNew = pathNew;
        this.dateImported = dateImported;
        this.dateLastModified = dateLastModified;
        this.requestFileName = requestFileName;
        this.ingestLogs = ingestLogs;
        this.ingestQueues = ingestQueues;
    }

    // Property accessors
    @SequenceGenerator(name = "generator", sequenceName = "ingestion.import_log_import_log_oid_seq")
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
    @Column(name = "import_log_oid", unique = true, nullable = false)
    public Integer getImportLogOid() {
        return this.importLogOid;
    }

    public void setImportLogOid(Integer importLogOid) {
        this.importLogOid = importLogOid;
    }

    /**
     * Required many-to-one on status_oid, loaded lazily. This side owns the column, so a status
     * change is made by calling setFileStatus.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "status_oid", nullable = false)
    public FileStatus getFileStatus() {
        return this.fileStatus;
    }

    public void setFileStatus(FileStatus fileStatus) {
        this.fileStatus = fileStatus;
    }

    @Column(name = "file_name", nullable = false, length = 100)
    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Column(name = "file_size", nullable = false)
    public Integer getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    @Column(name = "path_old", nullable = false, length = 100)
    public String getPathOld() {
        return this.pathOld;
    }

    public void setPathOld(String pathOld) {
        this.pathOld = pathOld;
    }

    @Column(name = "path_new", nullable = false, length = 100)
    public String getPathNew() {
        return this.pathNew;
    }

    public void setPathNew(String pathNew) {
        this.pathNew = pathNew;
    }

    /**
     * TemporalType.TIMESTAMP keeps both the date and the time of day. A DATE mapping would drop
     * the time.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "date_imported", nullable = false, length = 29)
    public Date getDateImported() {
        return this.dateImported;
    }

    public void setDateImported(Date dateImported) {
        this.dateImported = dateImported;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "date_last_modified", nullable = false, length = 29)
    public Date getDateLastModified() {
        return this.dateLastModified;
    }

    public void setDateLastModified(Date dateLastModified) {
        this.dateLastModified = dateLastModified;
    }

    @Column(name = "request_file_name", length = 150)
    public String getRequestFileName() {
        return this.requestFileName;
    }

    public void setRequestFileName(String requestFileName) {
        this.requestFileName = requestFileName;
    }

    /**
     * Inverse of IngestLog.importLog. The set is filled from the database on first access within a
     * session and is not written back.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "importLog")
    public Set<IngestLog> getIngestLogs() {
        return this.ingestLogs;
    }

    public void setIngestLogs(Set<IngestLog> ingestLogs) {
        this.ingestLogs = ingestLogs;
    }

    /**
     * Also inverse, of IngestQueue.importLog.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "importLog")
    public Set<IngestQueue> getIngestQueues() {
        return this.ingestQueues;
    }

    public void setIngestQueues(Set<IngestQueue> ingestQueues) {
        this.ingestQueues = ingestQueues;
    }

}
