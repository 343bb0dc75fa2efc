/*
 * Lookup entity for ingestion.file_status, where each row is a status name with a description, and
 * the name is unique. ImportLog, IngestLog and IngestQueue each point to one status through their
 * status_oid column. The three sets here are the inverse views of those links: they load lazily
 * and do not own the foreign keys. The key comes from the ingestion.status_status_oid_seq sequence
 * on persist.
 */
package esac.archive.isda.persistence.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "file_status", schema = "ingestion", uniqueConstraints = @UniqueConstraint(columnNames = "status"))
public class FileStatus implements Serializable {

    // Fields

    private Integer statusOid;
    /**
     * Unique and required. This is the natural key callers can look a status up by, at most 60
     * characters.
     */
    private String status;
    private String description;
    /**
     * Each set starts empty so that default-constructed and minimal-constructed instances never
     * return null. The full constructor replaces all three with its arguments.
     */
    private Set<ImportLog> importLogs = new HashSet<ImportLog>(0);
    private Set<IngestLog> ingestLogs = new HashSet<IngestLog>(0);
    private Set<IngestQueue> ingestQueues = new HashSet<IngestQueue>(0);

    // Constructors

    /** default constructor */
    public FileStatus() {
    }

    /** minimal constructor */
    public FileStatus(String status, String description) {
        // Status and description are both non-null columns, so this constructor supplies
        // everything needed for an insert apart from the generated key.
        this.status = status;
        this.description = description;
    }

    /** full constructor */
    public FileStatus(String status, String description, Set<ImportLog> importLogs, Set<IngestLog> ingestLogs,
            Set<IngestQueue> ingestQueues) {
        this.status = status;
        this.description = description;
        this.importLogs = importLogs;
        this.ingestLogs = ingestLogs;
        this.ingestQueues = ingestQueues;
    }

    // Property accessors
    @SequenceGenerator(name = "generator", sequenceName = "ingestion.status_status_oid_seq")
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
    @Column(name = "status_oid", unique = true, nullable = false)
    public Integer getStatusOid() {
        return this.statusOid;
    }

    public void setStatusOid(Integer statusOid) {
        this.statusOid = statusOid;
    }

    @Column(name = "status", unique = true, nullable = false, length = 60)
    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Column(name = "description", nullable = false, length = 200)
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Inverse side of ImportLog.fileStatus. Changing an import's status must go through that
     * property, because edits to this set alone are not persisted.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "fileStatus")
    public Set<ImportLog> getImportLogs() {
        return this.importLogs;
    }

    public void setImportLogs(Set<ImportLog> importLogs) {
        this.importLogs = importLogs;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "fileStatus")
    public Set<IngestLog> getIngestLogs() {
        return this.ingestLogs;
    }

    public void setIngestLogs(Set<IngestLog> ingestLogs) {
        this.ingestLogs = ingestLogs;
    }

    /**
     * The same inverse mapping applies to ingest queue entries, which own their status_oid column.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "fileStatus")
    public Set<IngestQueue> getIngestQueues() {
        return this.ingestQueues;
    }

    public void setIngestQueues(Set<IngestQueue> ingestQueues) {
        this.ingestQueues = ingestQueues;
    }

}
