/*
 * Maps one row of the isda.science_windows table to a JPA entity. Each instance holds one science
 * window's number and version, its start/end times, pointing coordinates, per-instrument mode and
 * good values, ingest and creation dates, and a set of sky-region geometries. The mapping
 * annotations sit on the getters, so the persistence provider reads and writes state through each
 * getter/setter pair rather than through the fields. Each row joins to one required Observations
 * and to at most one Exposures, both loaded lazily. Geometry columns go through custom Hibernate
 * types that convert them to Spoint, Spoly or Scircle objects. The primary key comes from a
 * database sequence when the entity is first persisted.
 */
package esac.archive.isda.persistence.model;

import esac.archive.isda.persistence.model.pgspheremapper.Scircle;
import esac.archive.isda.persistence.model.pgspheremapper.Spoint;
import esac.archive.isda.persistence.model.pgspheremapper.Spoly;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Type;

/**
 * The unique constraint on science_window_number is declared twice, here and on the column's
 * getter. When schema generation uses it, two rows with the same number are rejected even though
 * each has its own oid.
 */
@Entity
@Table(name = "science_windows", schema = "isda", uniqueConstraints = @UniqueConstraint(columnNames = "science_window_number"))
public class ScienceWindows implements Serializable {

	private Long				scienceWindowOid;
	private Observations		observations;
	private Exposures			exposures;
	private String				scienceWindowNumber;
	private String				scienceWindowVersion;
	private String				rbprodId;
	/**
	 * Boxed Double, Integer and Long are used throughout so that NULL column values load as null.
	 * A primitive field would have no way to hold a null from a nullable column.
	 */
	private Double				raX;
	private Double				decX;
	private Double				posAngle;
	private Double				ijdStart;
	private Double				ijdEnd;
	private Integer				ibisMode;
	private Integer				spiMode;
	private Integer				jmx1Mode;
	private Integer				jmx2Mode;
	private Integer				omcMode;
	private Double				goodSpi;
	private Double				goodPicsit;
	private Double				goodIsgri;
	private Double				goodJemx1;
	private Double				goodJemx2;
	private Double				goodOmc;
	private Character			obsType;
	private Double				raZ;
	private Double				decZ;
	private Double				l2X;
	private Double				b2X;
	private Double				l2Z;
	private Double				b2Z;
	private Long				obtStart;
	private Long				obtEnd;
	private Date				ingDt;
	private Date				creaDt;
	private String				scwType;
	private String				expId;
	private Integer				revno;

	private Double				scwDuration;

	private Spoint				scwPosition;
	private Spoly				ibisFcFov;
	private Scircle				jemxFcFov;
	private Spoly				spiFcFov;
	private Spoly				ibisPcFov;
	private Scircle				jemxPcFov;
	private Spoly				spiPcFov;
	private Spoly				omcFov;

	/**
	 * JPA needs a no-argument constructor so the provider can create an instance before filling it
	 * from a loaded row.
	 */
	public ScienceWindows() {}

	/**
	 * Sets the two values whose columns are mapped nullable=false, observation_oid and
	 * science_window_number, plus the position. An instance built this way can be inserted while
	 * every other column stays null.
	 */
	public ScienceWindows(Observations observations, String scienceWindowNumber, Spoint scwPosition) {
		this.observations = observations;
		this.scienceWindowNumber = scienceWindowNumber;
		this.scwPosition = scwPosition;
	}

	/**
	 * Leaves scienceWindowOid null so that the sequence generator assigns it when the entity is
	 * persisted. Each remaining argument is copied as-is into its field, with no validation or
	 * defaulting, so a null argument becomes a NULL column.
	 */
	public ScienceWindows(Observations observations, Exposures exposures, String scienceWindowNumber, String scienceWindowVersion, String rbprodId, Double raX, Double decX, Double posAngle, Double ijdStart, Double ijdEnd, Integer ibisMode, Integer spiMode, Integer jmx1Mode, Integer jmx2Mode, Integer omcMode, Double goodSpi, Double goodPicsit, Double goodIsgri, Double goodJemx1, Double goodJemx2, Double goodOmc, Character obsType, Double raZ, Double decZ, Double l2X, Double b2X, Double l2Z, Double b2Z, Long obtStart, Long obtEnd, Integer jmx1Bmode, Integer jmx2Bmode, Date ingDt, Date creaDt, String expId, Integer revno, Double scwDuration, Spoint scwPosition, Spoly ibisFcFov, Scircle jemxFcFov, Spoly spiFcFov, Spoly ibisPcFov, Scircle jemxPcFov, Spoly spiPcFov, String scwType,
			Spoly omcFov) {
		this.observations = observations;
		this.exposures = exposures;
		this.scienceWindowNumber = scienceWindowNumber;
		this.scienceWindowVersion = scienceWindowVersion;
		this.rbprodId = rbprodId;
		this.raX = raX;
		this.decX = decX;
		this.posAngle = posAngle;
		this.ijdStart = ijdStart;
		this.ijdEnd = ijdEnd;
		this.ibisMode = ibisMode;
		this.spiMode = spiMode;
		this.jmx1Mode = jmx1Mode;
		this.jmx2Mode = jmx2Mode;
		this.omcMode = omcMode;
		this.goodSpi = goodSpi;
		this.goodPicsit = goodPicsit;
		this.goodIsgri = goodIsgri;
		this.goodJemx1 = goodJemx1;
		this.goodJemx2 = goodJemx2;
		this.goodOmc = goodOmc;
		this.obsType = obsType;
		this.raZ = raZ;
		this.decZ = decZ;
		this.l2X = l2X;
		this.b2X = b2X;
		this.l2Z = l2Z;
		this.b2Z = b2Z;
		this.obtStart = obtStart;
		this.obtEnd = obtEnd;
		this.ingDt = ingDt;
		this.creaDt = creaDt;
		this.scwPosition = scwPosition;
		this.ibisFcFov = ibisFcFov;
		this.jemxFcFov = jemxFcFov;
		this.spiFcFov = spiFcFov;
		this.ibisPcFov = ibisPcFov;
		this.jemxPcFov = jemxPcFov;
		this.spiPcFov = spiPcFov;
		this.scwType = scwType;
		this.omcFov = omcFov;
		this.expId = expId;
		this.revno = revno;
		this.scwDuration = scwDuration;
	}

	@SequenceGenerator(name = "generator", sequenceName = "isda.science_window_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "science_window_oid", unique = true, nullable = false)
	public Long getScienceWindowOid() {
		return this.scienceWindowOid;
	}

	/**
	 * Used by the provider to store the generated or loaded key. Setting it on a new instance
	 * changes which row the entity is taken to represent.
	 */
	public void setScienceWindowOid(Long scienceWindowOid) {
		this.scienceWindowOid = scienceWindowOid;
	}

	/**
	 * Because the fetch is LAZY, this getter can return an uninitialised proxy. Reading the
	 * proxy's state needs an open persistence context. The join column is non-null, so an instance
	 * must have observations set before it is flushed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "observation_oid", nullable = false)
	public Observations getObservations() {
		return this.observations;
	}

	public void setObservations(Observations observations) {
		this.observations = observations;
	}

	/**
	 * Unlike observations, exposure_oid is nullable, so a science window may exist without an
	 * exposure. A null here is stored as NULL rather than causing an error.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "exposure_oid")
	public Exposures getExposures() {
		return this.exposures;
	}

	public void setExposures(Exposures exposures) {
		this.exposures = exposures;
	}

	/**
	 * The value is required and unique, and the column is declared up to 12 characters. This is
	 * the natural key that other code can match on, alongside the numeric oid.
	 */
	@Column(name = "science_window_number", unique = true, nullable = false, length = 12)
	public String getScienceWindowNumber() {
		return this.scienceWindowNumber;
	}

	public void setScienceWindowNumber(String scienceWindowNumber) {
		this.scienceWindowNumber = scienceWindowNumber;
	}

	@Column(name = "science_window_version", length = 3)
	public String getScienceWindowVersion() {
		return this.scienceWindowVersion;
	}

	public void setScienceWindowVersion(String scienceWindowVersion) {
		this.scienceWindowVersion = scienceWindowVersion;
	}

	@Column(name = "rbprod_id", length = 10)
	public String getRbprodId() {
		return this.rbprodId;
	}

	public void setRbprodId(String rbprodId) {
		this.rbprodId = rbprodId;
	}

	/**
	 * The precision and scale attributes only affect generated DDL. At runtime the value is
	 * carried as a Java double whatever the column definition is.
	 */
	@Column(name = "ra_x", precision = 17, scale = 17)
	public Double getRaX() {
		return this.raX;
	}

	public void setRaX(Double raX) {
		this.raX = raX;
	}

	@Column(name = "dec_x", precision = 17, scale = 17)
	public Double getDecX() {
		return this.decX;
	}

	public void setDecX(Double decX) {
		this.decX = decX;
	}

	@Column(name = "pos_angle", precision = 17, scale = 17)
	public Double getPosAngle() {
		return this.posAngle;
	}

	public void setPosAngle(Double posAngle) {
		this.posAngle = posAngle;
	}

	@Column(name = "ijd_start", precision = 17, scale = 17)
	public Double getIjdStart() {
		return this.ijdStart;
	}

	public void setIjdStart(Double ijdStart) {
		this.ijdStart = ijdStart;
	}

	@Column(name = "ijd_end", precision = 17, scale = 17)
	public Double getIjdEnd() {
		return this.ijdEnd;
	}

	public void setIjdEnd(Double ijdEnd) {
		this.ijdEnd = ijdEnd;
	}

	@Column(name = "ibis_mode")
	public Integer getIbisMode() {
		return this.ibisMode;
	}

	public void setIbisMode(Integer ibisMode) {
		this.ibisMode = ibisMode;
	}

	@Column(name = "spi_mode")
	public Integer getSpiMode() {
		return this.spiMode;
	}

	public void setSpiMode(Integer spiMode) {
		this.spiMode = spiMode;
	}

	@Column(name = "jmx1_mode")
	public Integer getJmx1Mode() {
		return this.jmx1Mode;
	}

	public void setJmx1Mode(Integer jmx1Mode) {
		this.jmx1Mode = jmx1Mode;
	}

	@Column(name = "jmx2_mode")
	public Integer getJmx2Mode() {
		return this.jmx2Mode;
	}

	public void setJmx2Mode(Integer jmx2Mode) {
		this.jmx2Mode = jmx2Mode;
	}

	@Column(name = "omc_mode")
	public Integer getOmcMode() {
		return this.omcMode;
	}

	public void setOmcMode(Integer omcMode) {
		this.omcMode = omcMode;
	}

	@Column(name = "good_spi", precision = 17, scale = 17)
	public Double getGoodSpi() {
		return this.goodSpi;
	}

	public void setGoodSpi(Double goodSpi) {
		this.goodSpi = goodSpi;
	}

	@Column(name = "good_picsit", precision = 17, scale = 17)
	public Double getGoodPicsit() {
		return this.goodPicsit;
	}

	public void setGoodPicsit(Double goodPicsit) {
		this.goodPicsit = goodPicsit;
	}

	@Column(name = "good_isgri", precision = 17, scale = 17)
	public Double getGoodIsgri() {
		return this.goodIsgri;
	}

	public void setGoodIsgri(Double goodIsgri) {
		this.goodIsgri = goodIsgri;
	}

	@Column(name = "good_jemx1", precision = 17, scale = 17)
	public Double getGoodJemx1() {
		return this.goodJemx1;
	}

	public void setGoodJemx1(Double goodJemx1) {
		this.goodJemx1 = goodJemx1;
	}

	@Column(name = "good_jemx2", precision = 17, scale = 17)
	public Double getGoodJemx2() {
		return this.goodJemx2;
	}

	public void setGoodJemx2(Double goodJemx2) {
		this.goodJemx2 = goodJemx2;
	}

	@Column(name = "good_omc", precision = 17, scale = 17)
	public Double getGoodOmc() {
		return this.goodOmc;
	}

	public void setGoodOmc(Double goodOmc) {
		this.goodOmc = goodOmc;
	}

	/**
	 * A single Character is mapped to a column declared with length 15, so only one character of
	 * the stored value is represented in this property.
	 */
	@Column(name = "obs_type", length = 15)
	public Character getObsType() {
		return this.obsType;
	}

	public void setObsType(Character obsType) {
		this.obsType = obsType;
	}

	@Column(name = "ra_z", precision = 17, scale = 17)
	public Double getRaZ() {
		return this.raZ;
	}

	public void setRaZ(Double raZ) {
		this.raZ = raZ;
	}

	@Column(name = "dec_z", precision = 17, scale = 17)
	public Double getDecZ() {
		return this.decZ;
	}

	public void setDecZ(Double decZ) {
		this.decZ = decZ;
	}

	@Column(name = "l2_x", precision = 17, scale = 17)
	public Double getL2X() {
		return this.l2X;
	}

	public void setL2X(Double l2X) {
		this.l2X = l2X;
	}

	@Column(name = "b2_x", precision = 17, scale = 17)
	public Double getB2X() {
		return this.b2X;
	}

	public void setB2X(Double b2X) {
		this.b2X = b2X;
	}

	@Column(name = "l2_z", precision = 17, scale = 17)
	public Double getL2Z() {
		return this.l2Z;
	}

	public void setL2Z(Double l2Z) {
		this.l2Z = l2Z;
	}

	@Column(name = "b2_z", precision = 17, scale = 17)
	public Double getB2Z() {
		return this.b2Z;
	}

	public void setB2Z(Double b2Z) {
		this.b2Z = b2Z;
	}

	/**
	 * Onboard start and end times are kept as Long, separately from the ijd start and end values
	 * above. The class does not keep the two representations consistent; each is set
	 * independently.
	 */
	@Column(name = "obt_start")
	public Long getObtStart() {
		return this.obtStart;
	}

	public void setObtStart(Long obtStart) {
		this.obtStart = obtStart;
	}

	@Column(name = "obt_end")
	public Long getObtEnd() {
		return this.obtEnd;
	}

	public void setObtEnd(Long obtEnd) {
		this.obtEnd = obtEnd;
	}

	/**
	 * TemporalType.DATE keeps only the calendar date. Any time of day in the Date passed to the
	 * setter is not stored and does not come back on reload.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "ing_dt", length = 13)
	public Date getIngDt() {
		return this.ingDt;
	}

	public void setIngDt(Date ingDt) {
		this.ingDt = ingDt;
	}

	/**
	 * Same date-only handling as ingDt, so two creation instants on the same day read back as
	 * equal dates.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "crea_dt", length = 13)
	public Date getCreaDt() {
		return this.creaDt;
	}

	public void setCreaDt(Date creaDt) {
		this.creaDt = creaDt;
	}

	@Column(name = "exp_id", length = 8)
	public String getExpId() {
		return expId;
	}

	public void setExpId(String expId) {
		this.expId = expId;
	}

	@Column(name = "revno")
	public Integer getRevno() {
		return revno;
	}

	public void setRevno(Integer revno) {
		this.revno = revno;
	}

	/**
	 * The duration is stored on its own. It is not derived from the start and end fields, so a
	 * change to those does not update it.
	 */
	@Column(name = "scw_duration", precision = 17, scale = 17)
	public Double getScwDuration() {
		return scwDuration;
	}

	public void setScwDuration(Double scwDuration) {
		this.scwDuration = scwDuration;
	}

	/**
	 * The named Hibernate user type reads and writes scw_position and converts between the column
	 * and a Spoint. Renaming or moving that type class without updating this string breaks the
	 * mapping.
	 */
	@Type(type = "esac.archive.isda.persistence.model.pgspheremapper.SpointType")
	@Column(name = "scw_position")
	public Spoint getScwPosition() {
		return this.scwPosition;
	}

	public void setScwPosition(Spoint scwPosition) {
		this.scwPosition = scwPosition;
	}

	/**
	 * The fully coded and partially coded field-of-view pairs (FcFov and PcFov) for IBIS, SPI and
	 * JEM-X are mapped as separate columns. The two IBIS and the two SPI regions are polygons,
	 * while the JEM-X regions use ScircleType.
	 */
	@Type(type = "esac.archive.isda.persistence.model.pgspheremapper.SpolyType")
	@Column(name = "ibis_fc_fov")
	public Spoly getIbisFcFov() {
		return this.ibisFcFov;
	}

	public void setIbisFcFov(Spoly ibisFcFov) {
		this.ibisFcFov = ibisFcFov;
	}

	@Type(type = "esac.archive.isda.persistence.model.pgspheremapper.ScircleType")
	@Column(name = "jemx_fc_fov")
	public Scircle getJemxFcFov() {
		return this.jemxFcFov;
	}

	public void setJemxFcFov(Scircle jemxFcFov) {
		this.jemxFcFov = jemxFcFov;
	}

	@Type(type = "esac.archive.isda.persistence.model.pgspheremapper.SpolyType")
	@Column(name = "spi_fc_fov")
	public Spoly getSpiFcFov() {
		return this.spiFcFov;
	}

	public void setSpiFcFov(Spoly spiFcFov) {
		this.spiFcFov = spiFcFov;
	}

	@Type(type = "esac.archive.isda.persistence.model.pgspheremapper.SpolyType")
	@Column(name = "ibis_pc_fov")
	public Spoly getIbisPcFov() {
		return this.ibisPcFov;
	}

	public void setIbisPcFov(Spoly ibisPcFov) {
		this.ibisPcFov = ibisPcFov;
	}

	@Type(type = "esac.archive.isda.persistence.model.pgspheremapper.ScircleType")
	@Column(name = "jemx_pc_fov")
	public Scircle getJemxPcFov() {
		return this.jemxPcFov;
	}

	public void setJemxPcFov(Scircle jemxPcFov) {
		this.jemxPcFov = jemxPcFov;
	}

	@Type(type = "esac.archive.isda.persistence.model.pgspheremapper.SpolyType")
	@Column(name = "spi_pc_fov")
	public Spoly getSpiPcFov() {
		return this.spiPcFov;
	}

	/**
	 * No length is given, so generated DDL falls back to the JPA default string length for this
	 * column.
	 */
	@Column(name = "scw_type")
	public String getScwType() {
		return this.scwType;
	}

	public void setScwType(String scwType) {
		this.scwType = scwType;
	}

	/**
	 * The OMC field of view is mapped as a polygon through the same SpolyType as the IBIS and SPI
	 * regions.
	 */
	@Type(type = "esac.archive.isda.persistence.model.pgspheremapper.SpolyType")
	@Column(name = "omc_fov")
	public Spoly getOmcFov() {
		return this.omcFov;
	}

	/**
	 * With property access, the provider pairs getters and setters by property name, so defining
	 * this setter after other properties has no effect on the mapping.
	 */
	public void setSpiPcFov(Spoly spiPcFov) {
		this.spiPcFov = spiPcFov;
	}

	public void setOmcFov(Spoly omcFov) {
		this.omcFov = omcFov;
	}

}
